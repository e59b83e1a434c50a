/*
 * Holds the metadata for stxp as a MetaOperation made on first use, with four arguments in order:
 * rs typed by REG_32 as OUT, rt1 and rt2 typed by REG as INOUT, and rn typed by REG as IN. A
 * private nested "instruction" operation repeats these arguments and is registered as the outer
 * operation's "#root" shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class stxp extends MetaOperation {
  private static stxp instance = null;

  /**
   * Returns the single cached instance, building it on the first call while the field is still
   * null.
   */
  public static stxp get() {
    if (null == instance) instance = new stxp();
    return instance;
  }

  /**
   * The nested constructor below must carry the same four arguments in this order, since the two
   * classes describe one operation.
   */
  private stxp() {
    super("stxp", "stxp", false, false, false, true, true, true, 64);
    addArgument(new MetaArgument("rs", REG_32.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt1", REG.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("rt2", REG.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));

    // The nested get() runs during this constructor, so the nested object comes into being with
    // the outer one.
    addShortcut("#root", instruction_stxp.get());
  }

  /**
   * Differs from the outer class in the type name "instruction" and in passing true rather than
   * false as the third flag.
   */
  private static final class instruction_stxp extends MetaOperation {
    private static instruction_stxp instance = null;

    public static instruction_stxp get() {
      if (null == instance) instance = new instruction_stxp();
      return instance;
    }

    private instruction_stxp() {
      super("stxp", "instruction", true, false, false, true, true, true, 64);
      addArgument(new MetaArgument("rs", REG_32.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt1", REG.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("rt2", REG.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    }
  }
}
