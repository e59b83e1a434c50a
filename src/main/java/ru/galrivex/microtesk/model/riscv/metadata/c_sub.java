/*
 * Builds the c_sub operation metadata as one lazily created object with two arguments, rd and rs2,
 * both typed by CX.get() and marked NA. Its constructor also gets a nested operation of the same
 * name, labelled "instruction16", and stores it under "#root". The first c_sub.get() therefore
 * creates both objects.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_sub extends MetaOperation
{
  private static c_sub instance = null;

  public static c_sub get()
  {
    if (null == instance)
      instance = new c_sub();

    return instance;
  }

  private static final class instruction16_c_sub extends MetaOperation
  {
    private static instruction16_c_sub instance = null;

    /**
     * The nested object is created on the first call and reused afterwards.
     */
    public static instruction16_c_sub get()
    {
      if (null == instance)
        instance = new instruction16_c_sub();

      return instance;
    }

    private instruction16_c_sub()
    {
      super
      (
        "c_sub",
        "instruction16",
        true, false, false, false, false, false, 0
      );

      addArgument(new MetaArgument(
        "rd", CX.get(), ArgumentMode.NA));

      addArgument(new MetaArgument(
        "rs2", CX.get(), ArgumentMode.NA));
    }
  }

  private c_sub()
  {
    super
    (
      "c_sub",
      "c_sub",
      false, false, false, false, false, false, 0
    );

    addArgument(new MetaArgument(
      "rd", CX.get(), ArgumentMode.NA));

    addArgument(new MetaArgument(
      "rs2", CX.get(), ArgumentMode.NA));

    // The nested operation declares rd and rs2 in this same order and with these same types.
    addShortcut("#root", instruction16_c_sub.get());
  }
}
