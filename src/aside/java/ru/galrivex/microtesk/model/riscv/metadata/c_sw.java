/*
 * Describes the c_sw operation metadata as one shared object. It has two inputs typed by X.get(),
 * rs2 and then rs1, plus an offset of Type.CARD(7). The constructor links a nested instruction16
 * operation under "#root" that repeats these three arguments, so the first outer get builds both
 * objects.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_sw extends MetaOperation
{
  private static c_sw instance = null;

  /**
   * Makes the instance on first call and afterwards returns the same stored object.
   */
  public static c_sw get()
  {
    if (null == instance)
      instance = new c_sw();

    return instance;
  }

  private c_sw()
  {
    super("c_sw", "c_sw", false, false, false, false, false, true, 32);
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", Type.CARD(7)));
    // Runs after the three arguments. It reuses the nested singleton rather than creating a fresh
    // one.
    addShortcut("#root", instruction16_c_sw.get());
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
      // Keeps the outer trailing true and 32. Only the second name and the third flag, true here,
      // change, and the arguments below repeat the outer three in order.
      super("c_sw", "instruction16", true, false, false, false, false, true, 32);
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", Type.CARD(7)));
    }
  }
}
