/*
 * Provides bnel metadata as two singletons that share one argument list: rs and rt, both marked
 * ArgumentMode.IN, then an offset of type TypeDefs.SHORT. The outer one is reached through get()
 * and reaches the nested instruction form through the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for bnel: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class bnel extends MetaOperation {
  private static bnel instance = null;

  public static bnel get() {
    if (null == instance) {
      instance = new bnel();
    }
    return instance;
  }

  /**
   * The super call passes the name "bnel" twice, all six flags false, and 0 as the last value.
   */
  private bnel() {
    super("bnel", "bnel", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addShortcut("#root", instruction_bnel.get());
  }

  private static final class instruction_bnel extends MetaOperation {
    private static instruction_bnel instance = null;

    public static instruction_bnel get() {
      if (null == instance) {
        instance = new instruction_bnel();
      }
      return instance;
    }

    /**
     * The nested form sets the first three flags and uses "instruction" as its second name.
     */
    private instruction_bnel() {
      super("bnel", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    }
  }
}
