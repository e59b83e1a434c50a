/*
 * Holds the metadata for stxr as a lazily created shared MetaOperation with rs typed by REG_32 in
 * mode OUT, rt typed by REG in mode INOUT, and rn typed by REG in mode IN. A private nested
 * "instruction" operation declares the same three arguments and is exposed as the "#root"
 * shortcut.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class stxr extends MetaOperation {
  private static stxr instance = null;

  /**
   * The instance is built only when the static field is null, then returned on every call.
   */
  public static stxr get() {
    if (null == instance) instance = new stxr();
    return instance;
  }

  private stxr() {
    super("stxr", "stxr", false, false, false, true, true, true, 64);
    addArgument(new MetaArgument("rs", REG_32.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));

    // Building the outer operation also builds the nested one through this get() call.
    addShortcut("#root", instruction_stxr.get());
  }

  /**
   * Its three arguments match the outer class exactly; what sets it apart is the type name
   * "instruction" and the true value of the third flag.
   */
  private static final class instruction_stxr extends MetaOperation {
    private static instruction_stxr instance = null;

    public static instruction_stxr get() {
      if (null == instance) instance = new instruction_stxr();
      return instance;
    }

    private instruction_stxr() {
      super("stxr", "instruction", true, false, false, true, true, true, 64);
      addArgument(new MetaArgument("rs", REG_32.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rt", REG.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("rn", REG.get(), ArgumentMode.IN));
    }
  }
}
