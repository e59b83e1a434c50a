/*
 * Builds the c_sdsp operation metadata as one lazily created object with two arguments, rs2 and
 * offset. Its constructor also gets a nested operation of the same name, labelled "instruction16",
 * and stores it under the "#root" shortcut. The first c_sdsp.get() therefore creates both objects.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_sdsp extends MetaOperation
{
  private static c_sdsp instance = null;

  public static c_sdsp get()
  {
    if (null == instance)
      instance = new c_sdsp();

    return instance;
  }

  private static final class instruction16_c_sdsp extends MetaOperation
  {
    /**
     * This static field is separate from the outer class's instance field and holds only the
     * nested object.
     */
    private static instruction16_c_sdsp instance = null;

    public static instruction16_c_sdsp get()
    {
      if (null == instance)
        instance = new instruction16_c_sdsp();

      return instance;
    }

    private instruction16_c_sdsp()
    {
      super
      (
        "c_sdsp",
        "instruction16",
        true, false, false, false, true, true, 128
      );

      addArgument(new MetaArgument(
        "rs2", X.get(), ArgumentMode.IN));

      addArgument(new MetaArgument(
        "offset", Type.CARD(9)));
    }
  }

  private c_sdsp()
  {
    // The flag values match the nested constructor's except the first, which is false here and
    // true there.
    super
    (
      "c_sdsp",
      "c_sdsp",
      false, false, false, false, true, true, 128
    );

    addArgument(new MetaArgument(
      "rs2", X.get(), ArgumentMode.IN));

    addArgument(new MetaArgument(
      "offset", Type.CARD(9)));

    // The nested operation declares the same rs2 and offset arguments, with the same types and in
    // the same order, as this outer one.
    addShortcut("#root", instruction16_c_sdsp.get());
  }
}
