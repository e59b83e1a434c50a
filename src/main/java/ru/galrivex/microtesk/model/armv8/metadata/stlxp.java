/*
 * Holds the metadata for stlxp as a singleton MetaOperation with four arguments in order: rs typed
 * by REG_32 as OUT, rt1 and rt2 typed by REG as INOUT, and rn typed by REG as IN. A private nested
 * operation with type name "instruction" repeats these four arguments. The outer operation reaches
 * it through the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class stlxp extends MetaOperation {
  private static stlxp instance = null;

  /**
   * Lazily creates the single instance on the first call and returns the cached one afterwards.
   */
  public static stlxp get() {
    if (null == instance) instance = new stlxp();
    return instance;
  }

  /**
   * The argument order rs, rt1, rt2, rn is repeated exactly in the nested constructor, so changing
   * one list without the other makes the pair disagree.
   */
  private stlxp() {
    super("stlxp", "stlxp", false, false, false, true, true, true, 64);
    addArgument(new MetaArgument("rs", REG_32.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt1", REG.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("rt2", REG.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));

    // This call builds the nested operation as a side effect of building the outer one.
    addShortcut("#root", instruction_stlxp.get());
  }

  /**
   * Same arguments as the outer operation; the third flag passed to super is true here and false
   * in the outer class.
   */
  private static final class instruction_stlxp extends MetaOperation {
    private static instruction_stlxp instance = null;

    public static instruction_stlxp get() {
      if (null == instance) instance = new instruction_stlxp();
      return instance;
    }

    private instruction_stlxp() {
      super("stlxp", "instruction", true, false, false, true, true, true, 64);
      addArgument(new MetaArgument("rs", REG_32.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt1", REG.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("rt2", REG.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    }
  }
}
