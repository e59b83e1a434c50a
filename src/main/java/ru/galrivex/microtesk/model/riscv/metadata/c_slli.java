/*
 * Builds the c_slli operation metadata as one lazily created object with arguments rd and shamt.
 * Its constructor also gets a nested operation of the same name, labelled "instruction16", and
 * stores it under the "#root" shortcut. The first c_slli.get() therefore creates both objects.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_slli extends MetaOperation
{
  private static c_slli instance = null;

  /**
   * The object is created on the first call, and every later call returns that same object.
   */
  public static c_slli get()
  {
    if (null == instance)
      instance = new c_slli();

    return instance;
  }

  private static final class instruction16_c_slli extends MetaOperation
  {
    private static instruction16_c_slli instance = null;

    public static instruction16_c_slli get()
    {
      if (null == instance)
        instance = new instruction16_c_slli();

      return instance;
    }

    private instruction16_c_slli()
    {
      super
      (
        "c_slli",
        "instruction16",
        true, false, false, false, false, false, 0
      );

      addArgument(new MetaArgument(
        "rd", X.get(), ArgumentMode.OUT));

      addArgument(new MetaArgument(
        "shamt", Type.CARD(6)));
    }
  }

  private c_slli()
  {
    // The only flag that differs from the nested constructor is the first, which is false here and
    // true there.
    super
    (
      "c_slli",
      "c_slli",
      false, false, false, false, false, false, 0
    );

    addArgument(new MetaArgument(
      "rd", X.get(), ArgumentMode.OUT));

    addArgument(new MetaArgument(
      "shamt", Type.CARD(6)));

    // The nested operation repeats rd, marked OUT, and shamt with the same types and in the same
    // order.
    addShortcut("#root", instruction16_c_slli.get());
  }
}
