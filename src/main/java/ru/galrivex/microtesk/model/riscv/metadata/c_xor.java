/*
 * Builds the c_xor operation metadata as one lazily created object with arguments rd and rs2, both
 * typed by CX.get() and marked NA. Its constructor also gets a nested operation of the same name,
 * labelled "instruction16", and stores it under the "#root" shortcut. The first c_xor.get()
 * therefore creates both objects.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_xor extends MetaOperation
{
  private static c_xor instance = null;

  public static c_xor get()
  {
    if (null == instance)
      instance = new c_xor();

    return instance;
  }

  private static final class instruction16_c_xor extends MetaOperation
  {
    private static instruction16_c_xor instance = null;

    public static instruction16_c_xor get()
    {
      if (null == instance)
        instance = new instruction16_c_xor();

      return instance;
    }

    private instruction16_c_xor()
    {
      super
      (
        "c_xor",
        "instruction16",
        true, false, false, false, false, false, 0
      );

      addArgument(new MetaArgument(
        "rd", CX.get(), ArgumentMode.NA));

      addArgument(new MetaArgument(
        "rs2", CX.get(), ArgumentMode.NA));
    }
  }

  private c_xor()
  {
    // The first flag is false here, while the nested constructor passes true; all other flags
    // match.
    super
    (
      "c_xor",
      "c_xor",
      false, false, false, false, false, false, 0
    );

    addArgument(new MetaArgument(
      "rd", CX.get(), ArgumentMode.NA));

    addArgument(new MetaArgument(
      "rs2", CX.get(), ArgumentMode.NA));

    // The nested operation mirrors rd and rs2 exactly, in the same order.
    addShortcut("#root", instruction16_c_xor.get());
  }
}
