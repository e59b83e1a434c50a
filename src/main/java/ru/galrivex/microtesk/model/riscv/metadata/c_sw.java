/*
 * Builds the c_sw operation metadata as one lazily created object with three arguments: rs2, rs1
 * and offset. Its constructor also gets a nested operation of the same name, labelled
 * "instruction16", and stores it under the "#root" shortcut. The first c_sw.get() therefore
 * creates both objects.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_sw extends MetaOperation
{
  private static c_sw instance = null;

  public static c_sw get()
  {
    if (null == instance)
      instance = new c_sw();

    return instance;
  }

  private static final class instruction16_c_sw extends MetaOperation
  {
    private static instruction16_c_sw instance = null;

    public static instruction16_c_sw get()
    {
      if (null == instance)
        instance = new instruction16_c_sw();

      return instance;
    }

    private instruction16_c_sw()
    {
      // The last three values, true, true and 128, are the same as in the outer constructor and in
      // c_sdsp.
      super
      (
        "c_sw",
        "instruction16",
        true, false, false, false, true, true, 128
      );

      addArgument(new MetaArgument(
        "rs2", CX.get(), ArgumentMode.NA));

      addArgument(new MetaArgument(
        "rs1", CX.get(), ArgumentMode.NA));

      // offset uses Type.CARD(7), where c_sdsp uses 9 and c_swsp uses 8.
      addArgument(new MetaArgument(
        "offset", Type.CARD(7)));
    }
  }

  private c_sw()
  {
    super
    (
      "c_sw",
      "c_sw",
      false, false, false, false, true, true, 128
    );

    addArgument(new MetaArgument(
      "rs2", CX.get(), ArgumentMode.NA));

    addArgument(new MetaArgument(
      "rs1", CX.get(), ArgumentMode.NA));

    addArgument(new MetaArgument(
      "offset", Type.CARD(7)));

    // The nested operation repeats rs2, rs1 and offset in the same order, so the two lists line up
    // position by position.
    addShortcut("#root", instruction16_c_sw.get());
  }
}
