/*
 * Holds the metadata for stlxr_32 as a shared MetaOperation created on first request: rs typed by
 * REG_32 with mode OUT, rt typed by REG_32 with mode NA, and rn typed by REG with mode IN.
 * Compared with stlxr, rt uses REG_32 and NA instead of REG and INOUT. A private nested
 * "instruction" operation with the same arguments backs the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class stlxr_32 extends MetaOperation {
  private static stlxr_32 instance = null;

  /**
   * One instance is made when the field is null and reused on every later call.
   */
  public static stlxr_32 get() {
    if (null == instance) instance = new stlxr_32();
    return instance;
  }

  private stlxr_32() {
    super("stlxr_32", "stlxr_32", false, false, false, true, true, true, 64);
    addArgument(new MetaArgument("rs", REG_32.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));

    // This line also creates the nested operation if it has not been made yet.
    addShortcut("#root", instruction_stlxr_32.get());
  }

  /**
   * Repeats the outer arguments unchanged; only its type name "instruction" and third flag, true,
   * differ from the outer class.
   */
  private static final class instruction_stlxr_32 extends MetaOperation {
    private static instruction_stlxr_32 instance = null;

    public static instruction_stlxr_32 get() {
      if (null == instance) instance = new instruction_stlxr_32();
      return instance;
    }

    private instruction_stlxr_32() {
      super("stlxr_32", "instruction", true, false, false, true, true, true, 64);
      addArgument(new MetaArgument("rs", REG_32.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    }
  }
}
