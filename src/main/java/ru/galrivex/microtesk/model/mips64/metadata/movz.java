/*
 * Declares movz's operand list twice: once in the outer operation and once in a nested operation
 * tagged "instruction". Each is built on its first get() and cached in a static field.
 * Constructing the outer object calls the nested get(), so both exist after one movz.get().
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for movz: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class movz extends MetaOperation {
  private static movz instance = null;

  public static movz get() {
    if (null == instance) {
      instance = new movz();
    }
    return instance;
  }

  private movz() {
    super("movz", "movz", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    // rt is read as IN, and the argument list is the same as movn's apart from the operation name.
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_movz.get());
  }

  private static final class instruction_movz extends MetaOperation {
    private static instruction_movz instance = null;

    public static instruction_movz get() {
      if (null == instance) {
        instance = new instruction_movz();
      }
      return instance;
    }

    private instruction_movz() {
      // Only the "instruction" tag and the three leading true flags differ from the outer form, so
      // the rd, rs, rt list must match it exactly.
      super("movz", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
