/*
 * Builds the c_subw operation metadata as one lazily created object with arguments rd and rs2,
 * both typed by CX.get() and marked NA. Its constructor also gets a nested operation of the same
 * name, labelled "instruction16", and registers it under "#root". The first c_subw.get() therefore
 * creates both objects.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_subw extends MetaOperation
{
  private static c_subw instance = null;

  public static c_subw get()
  {
    if (null == instance)
      instance = new c_subw();

    return instance;
  }

  private static final class instruction16_c_subw extends MetaOperation
  {
    private static instruction16_c_subw instance = null;

    public static instruction16_c_subw get()
    {
      if (null == instance)
        instance = new instruction16_c_subw();

      return instance;
    }

    private instruction16_c_subw()
    {
      super
      (
        "c_subw",
        "instruction16",
        true, false, false, false, false, false, 0
      );

      addArgument(new MetaArgument(
        "rd", CX.get(), ArgumentMode.NA));

      addArgument(new MetaArgument(
        "rs2", CX.get(), ArgumentMode.NA));
    }
  }

  private c_subw()
  {
    // The flags match the nested constructor's except the first, which is false here and true
    // there.
    super
    (
      "c_subw",
      "c_subw",
      false, false, false, false, false, false, 0
    );

    addArgument(new MetaArgument(
      "rd", CX.get(), ArgumentMode.NA));

    addArgument(new MetaArgument(
      "rs2", CX.get(), ArgumentMode.NA));

    // The nested operation lists rd and rs2 in this same order, so the two argument lists stay
    // aligned.
    addShortcut("#root", instruction16_c_subw.get());
  }
}
