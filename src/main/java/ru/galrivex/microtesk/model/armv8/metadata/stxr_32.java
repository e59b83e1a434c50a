/*
 * Holds the metadata for stxr_32 as a MetaOperation made once and reused: rs typed by REG_32 as
 * OUT, rt typed by REG_32 with mode NA, and rn typed by REG as IN. Compared with stxr, rt uses
 * REG_32 and NA instead of REG and INOUT. The "#root" shortcut leads to a private nested
 * "instruction" operation with the same arguments.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class stxr_32 extends MetaOperation {
  private static stxr_32 instance = null;

  /**
   * Makes the object on the first call and hands back that same stored object after that.
   */
  public static stxr_32 get() {
    if (null == instance) instance = new stxr_32();
    return instance;
  }

  private stxr_32() {
    super("stxr_32", "stxr_32", false, false, false, true, true, true, 64);
    addArgument(new MetaArgument("rs", REG_32.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));

    // The nested instance is obtained here, and created during this constructor if it does not
    // already exist.
    addShortcut("#root", instruction_stxr_32.get());
  }

  /**
   * Mirrors the outer rs, rt and rn arguments, and differs only in the "instruction" type name and
   * in passing true as the third flag.
   */
  private static final class instruction_stxr_32 extends MetaOperation {
    private static instruction_stxr_32 instance = null;

    public static instruction_stxr_32 get() {
      if (null == instance) instance = new instruction_stxr_32();
      return instance;
    }

    private instruction_stxr_32() {
      super("stxr_32", "instruction", true, false, false, true, true, true, 64);
      addArgument(new MetaArgument("rs", REG_32.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    }
  }
}
