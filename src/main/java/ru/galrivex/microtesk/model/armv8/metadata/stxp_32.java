/*
 * Holds the metadata for stxp_32 as a singleton MetaOperation: rs typed by REG_32 as OUT, rt1 and
 * rt2 typed by REG_32 with mode NA, and rn typed by REG as IN. Unlike stxp, both data registers
 * use REG_32 and NA rather than REG and INOUT. A private nested "instruction" operation with the
 * same four arguments serves as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class stxp_32 extends MetaOperation {
  private static stxp_32 instance = null;

  /**
   * The first call constructs and stores the instance; every later call returns that stored
   * object.
   */
  public static stxp_32 get() {
    if (null == instance) instance = new stxp_32();
    return instance;
  }

  private stxp_32() {
    super("stxp_32", "stxp_32", false, false, false, true, true, true, 64);
    addArgument(new MetaArgument("rs", REG_32.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt1", REG_32.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rt2", REG_32.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));

    // The nested operation is fetched, and made on the first occasion, while the outer one is
    // being constructed.
    addShortcut("#root", instruction_stxp_32.get());
  }

  /**
   * Repeats the outer arguments in the same order, with a type name of "instruction" and true as
   * the third flag instead of false.
   */
  private static final class instruction_stxp_32 extends MetaOperation {
    private static instruction_stxp_32 instance = null;

    public static instruction_stxp_32 get() {
      if (null == instance) instance = new instruction_stxp_32();
      return instance;
    }

    private instruction_stxp_32() {
      super("stxp_32", "instruction", true, false, false, true, true, true, 64);
      addArgument(new MetaArgument("rs", REG_32.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt1", REG_32.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rt2", REG_32.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    }
  }
}
