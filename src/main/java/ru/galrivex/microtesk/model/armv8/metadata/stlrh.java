/*
 * Holds the metadata for stlrh as a MetaOperation kept in a static field and made on first use: rt
 * typed by REG_32 with mode NA, then rn typed by REG with mode IN. A private nested "instruction"
 * operation with the same arguments is linked in as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class stlrh extends MetaOperation {
  private static stlrh instance = null;

  /**
   * When the field is still null, one instance is made and stored; any later call gets back that
   * stored object.
   */
  public static stlrh get() {
    if (null == instance) instance = new stlrh();
    return instance;
  }

  private stlrh() {
    super("stlrh", "stlrh", false, false, false, true, true, true, 64);
    addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));

    // The nested instance is fetched, and created if needed, while the outer one is being built.
    addShortcut("#root", instruction_stlrh.get());
  }

  /**
   * It mirrors the outer rt and rn arguments in the same order; only the type name "instruction"
   * and the third flag, true here, differ.
   */
  private static final class instruction_stlrh extends MetaOperation {
    private static instruction_stlrh instance = null;

    public static instruction_stlrh get() {
      if (null == instance) instance = new instruction_stlrh();
      return instance;
    }

    private instruction_stlrh() {
      super("stlrh", "instruction", true, false, false, true, true, true, 64);
      addArgument(new MetaArgument("rt", REG_32.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    }
  }
}
