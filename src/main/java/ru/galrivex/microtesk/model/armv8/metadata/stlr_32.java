/*
 * Holds the metadata for stlr_32 as a lazily created shared MetaOperation with two arguments: rt,
 * typed by REG_32 with mode NA, and rn, typed by REG with mode IN. A private nested "instruction"
 * operation carries the same arguments and is exposed as the outer operation's "#root" shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class stlr_32 extends MetaOperation {
  private static stlr_32 instance = null;

  /**
   * The first call builds the instance and keeps it in the static field; later calls return that
   * same object.
   */
  public static stlr_32 get() {
    if (null == instance) instance = new stlr_32();
    return instance;
  }

  private stlr_32() {
    super("stlr_32", "stlr_32", false, false, false, true, true, true, 64);
    addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));

    // The nested get() runs here, so building the outer instance also builds the nested one if it
    // does not exist yet.
    addShortcut("#root", instruction_stlr_32.get());
  }

  /**
   * Registered as "#root" above; it repeats the outer argument list in the same order, but its
   * type name is "instruction" and its third constructor flag is true rather than false.
   */
  private static final class instruction_stlr_32 extends MetaOperation {
    private static instruction_stlr_32 instance = null;

    public static instruction_stlr_32 get() {
      if (null == instance) instance = new instruction_stlr_32();
      return instance;
    }

    private instruction_stlr_32() {
      super("stlr_32", "instruction", true, false, false, true, true, true, 64);
      addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    }
  }
}
