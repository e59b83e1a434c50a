/*
 * Describes an operation whose dst and src arguments are both R16 and both marked INOUT, so each
 * is read and written. The "#root" shortcut leads to a nested description carrying the same two
 * arguments with a different name and flag set.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class xchg_r16r16 extends MetaOperation {

  private static xchg_r16r16 instance = null;

  /**
   * Creates the instance on the first call; every later call returns that same object.
   */
  public static xchg_r16r16 get() {
    if (null == instance) instance = new xchg_r16r16();
    return instance;
  }

  private xchg_r16r16() {
    super("xchg_r16r16", "xchg_r16r16", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("dst", R16.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("src", R16.get(), ArgumentMode.INOUT));

    // Building this object also builds the nested singleton through its get().
    addShortcut("#root", instruction_xchg_r16r16.get());
  }

  private static final class instruction_xchg_r16r16 extends MetaOperation {

    private static instruction_xchg_r16r16 instance = null;

    public static instruction_xchg_r16r16 get() {
      if (null == instance) instance = new instruction_xchg_r16r16();
      return instance;
    }

    private instruction_xchg_r16r16() {
      super("xchg_r16r16", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("dst", R16.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("src", R16.get(), ArgumentMode.INOUT));
    }
  }
}
