/*
 * Holds the c_srai operation metadata as one lazily built object with two arguments: rd, an output
 * typed by X.get(), and shamt of Type.CARD(6). Its constructor registers a nested instruction16
 * operation under "#root", so that nested object is created as a side effect of the first outer
 * get.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_srai extends MetaOperation
{
  private static c_srai instance = null;

  /**
   * Creates the instance only when none exists yet, then returns the cached object.
   */
  public static c_srai get()
  {
    if (null == instance)
      instance = new c_srai();

    return instance;
  }

  private c_srai()
  {
    super("c_srai", "c_srai", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("shamt", Type.CARD(6)));
    // Called last, once both arguments exist. The shortcut shares the nested singleton rather than
    // making a new one.
    addShortcut("#root", instruction16_c_srai.get());
  }

  private static final class instruction16_c_srai extends MetaOperation
  {
    private static instruction16_c_srai instance = null;

    public static instruction16_c_srai get()
    {
      if (null == instance)
        instance = new instruction16_c_srai();

      return instance;
    }

    private instruction16_c_srai()
    {
      // The trailing false and 0 match the outer call. Only the second name and the third flag
      // differ.
      super("c_srai", "instruction16", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("shamt", Type.CARD(6)));
    }
  }
}
