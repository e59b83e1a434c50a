/*
 * Builds the c_swsp operation metadata as one lazily created object with arguments rs2 and offset.
 * Its constructor also gets a nested operation of the same name, labelled "instruction16", and
 * stores it under "#root". The first c_swsp.get() therefore creates both objects.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_swsp extends MetaOperation
{
  private static c_swsp instance = null;

  public static c_swsp get()
  {
    if (null == instance)
      instance = new c_swsp();

    return instance;
  }

  private static final class instruction16_c_swsp extends MetaOperation
  {
    private static instruction16_c_swsp instance = null;

    public static instruction16_c_swsp get()
    {
      if (null == instance)
        instance = new instruction16_c_swsp();

      return instance;
    }

    private instruction16_c_swsp()
    {
      super
      (
        "c_swsp",
        "instruction16",
        true, false, false, false, true, true, 128
      );

      // rs2 takes its type from X.get() and is marked IN, unlike the CX.get() registers marked NA
      // in c_sw.
      addArgument(new MetaArgument(
        "rs2", X.get(), ArgumentMode.IN));

      addArgument(new MetaArgument(
        "offset", Type.CARD(8)));
    }
  }

  private c_swsp()
  {
    super
    (
      "c_swsp",
      "c_swsp",
      false, false, false, false, true, true, 128
    );

    addArgument(new MetaArgument(
      "rs2", X.get(), ArgumentMode.IN));

    addArgument(new MetaArgument(
      "offset", Type.CARD(8)));

    // The nested operation declares rs2 and offset with the same types and in the same order as
    // above.
    addShortcut("#root", instruction16_c_swsp.get());
  }
}
