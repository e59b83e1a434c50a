/*
 * Holds the metadata for stlxp_32 as a MetaOperation made once and reused, with rs typed by REG_32
 * as OUT, rt1 and rt2 typed by REG_32 with mode NA, and rn typed by REG as IN. Unlike stlxp, both
 * data registers use REG_32 and mode NA. A private nested "instruction" operation with matching
 * arguments is registered as "#root".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class stlxp_32 extends MetaOperation {
  private static stlxp_32 instance = null;

  /**
   * The static field starts null, so the first call builds the object and every later call returns
   * it unchanged.
   */
  public static stlxp_32 get() {
    if (null == instance) instance = new stlxp_32();
    return instance;
  }

  private stlxp_32() {
    super("stlxp_32", "stlxp_32", false, false, false, true, true, true, 64);
    addArgument(new MetaArgument("rs", REG_32.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt1", REG_32.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rt2", REG_32.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));

    // The nested instance is obtained here, which creates it during the outer constructor if no
    // earlier call has.
    addShortcut("#root", instruction_stlxp_32.get());
  }

  /**
   * Keeps the same four arguments and order as the outer class; it differs in the "instruction"
   * type name and in passing true as the third flag.
   */
  private static final class instruction_stlxp_32 extends MetaOperation {
    private static instruction_stlxp_32 instance = null;

    public static instruction_stlxp_32 get() {
      if (null == instance) instance = new instruction_stlxp_32();
      return instance;
    }

    private instruction_stlxp_32() {
      super("stlxp_32", "instruction", true, false, false, true, true, true, 64);
      addArgument(new MetaArgument("rs", REG_32.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt1", REG_32.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rt2", REG_32.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    }
  }
}
