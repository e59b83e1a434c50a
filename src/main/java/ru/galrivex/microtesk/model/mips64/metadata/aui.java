/*
 * Describes aui as a singleton operation whose constructor registers three arguments and then
 * links a nested singleton that repeats them. The outer get() therefore also creates the nested
 * object on first use; later calls return the stored ones.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for aui: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class aui extends MetaOperation {
  /**
   * Null until the first get(); from then on every caller gets this same object.
   */
  private static aui instance = null;

  public static aui get() {
    if (null == instance) {
      instance = new aui();
    }
    return instance;
  }

  private aui() {
    super("aui", "aui", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    // Where andi uses HWORD, aui declares immediate as SHORT, again with no argument mode.
    addArgument(new MetaArgument("immediate", TypeDefs.SHORT));
    addShortcut("#root", instruction_aui.get());
  }

  private static final class instruction_aui extends MetaOperation {
    private static instruction_aui instance = null;

    public static instruction_aui get() {
      if (null == instance) {
        instance = new instruction_aui();
      }
      return instance;
    }

    private instruction_aui() {
      // The nested form passes "instruction" and sets the first three flags true, then repeats rt
      // OUT, rs IN and the SHORT immediate.
      super("aui", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("immediate", TypeDefs.SHORT));
    }
  }
}
