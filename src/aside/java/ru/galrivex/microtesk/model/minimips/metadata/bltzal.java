/*
 * Holds the metadata for bltzal as a lazily created singleton whose constructor also builds a
 * nested operation and attaches it as the "#root" shortcut. Each declares rs as a REG input, then
 * offset as TypeDefs.SHORT, in that order.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class bltzal extends MetaOperation {
  public static bltzal get() {
    if (null == instance) {
      instance = new bltzal();
    }
    return instance;
  }
  private static bltzal instance = null;
  private bltzal() {
    super("bltzal", "bltzal", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    // The first call to bltzal.get() therefore also triggers instruction_bltzal.get().
    addShortcut("#root", instruction_bltzal.get());
  }
  private static final class instruction_bltzal extends MetaOperation {
    public static instruction_bltzal get() {
      if (null == instance) {
        instance = new instruction_bltzal();
      }
      return instance;
    }
    private static instruction_bltzal instance = null;
    private instruction_bltzal() {
      // Compared with the outer call, the name becomes "instruction" and the first three flags are
      // true, while the other flags and the trailing 0 are unchanged.
      super("bltzal", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
