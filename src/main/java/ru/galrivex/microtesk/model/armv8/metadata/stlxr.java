/*
 * Holds the metadata for stlxr as a lazily built singleton MetaOperation with three arguments: rs
 * typed by REG_32 with mode OUT, rt typed by REG with mode INOUT, and rn typed by REG with mode
 * IN. A private nested "instruction" operation with the same arguments sits behind the "#root"
 * shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class stlxr extends MetaOperation {
  private static stlxr instance = null;

  /**
   * Builds the instance on the first call only; from then on the stored object is returned.
   */
  public static stlxr get() {
    if (null == instance) instance = new stlxr();
    return instance;
  }

  private stlxr() {
    super("stlxr", "stlxr", false, false, false, true, true, true, 64);
    addArgument(new MetaArgument("rs", REG_32.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));

    // Calling the nested get() here means both objects exist once this constructor returns.
    addShortcut("#root", instruction_stlxr.get());
  }

  /**
   * Its rs, rt and rn arguments match the outer list in type, mode and order; the type name
   * "instruction" and the true third flag are what set it apart.
   */
  private static final class instruction_stlxr extends MetaOperation {
    private static instruction_stlxr instance = null;

    public static instruction_stlxr get() {
      if (null == instance) instance = new instruction_stlxr();
      return instance;
    }

    private instruction_stlxr() {
      super("stlxr", "instruction", true, false, false, true, true, true, 64);
      addArgument(new MetaArgument("rs", REG_32.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    }
  }
}
