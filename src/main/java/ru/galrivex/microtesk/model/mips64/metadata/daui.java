/*
 * Describes daui as a metadata object built once: an output register rt, an input register rs and
 * a TypeDefs.SHORT immediate. Its constructor also builds a private nested instruction form and
 * attaches it under "#root". That form repeats the same three arguments in the same order, but
 * with the second name "instruction" and its first three flags set to true.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Metadata for daui: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class daui extends MetaOperation {
  private static daui instance = null;

  /**
   * Creates the instance on the first call only. Every later call returns that same object,
   * because the field is assigned nowhere else.
   */
  public static daui get() {
    if (null == instance) {
      instance = new daui();
    }
    return instance;
  }

  private daui() {
    super("daui", "daui", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("immediate", TypeDefs.SHORT));
    // Calling get() here runs the nested constructor first if needed, so the nested form's
    // arguments are all added before it is attached.
    addShortcut("#root", instruction_daui.get());
  }

  private static final class instruction_daui extends MetaOperation {
    private static instruction_daui instance = null;

    public static instruction_daui get() {
      if (null == instance) {
        instance = new instruction_daui();
      }
      return instance;
    }

    private instruction_daui() {
      super("daui", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("immediate", TypeDefs.SHORT));
    }
  }
}
