/*
 * Declares movn's operand list twice: once in the outer operation and once in a nested operation
 * tagged "instruction". Each is built on its first get() and cached in a static field.
 * Constructing the outer object calls the nested get(), so both exist after one movn.get().
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for movn: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class movn extends MetaOperation {
  private static movn instance = null;

  public static movn get() {
    if (null == instance) {
      instance = new movn();
    }
    return instance;
  }

  private movn() {
    super("movn", "movn", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    // rt is a second IN operand from R.get(), where movf and movt take the value cc in this
    // position.
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_movn.get());
  }

  private static final class instruction_movn extends MetaOperation {
    private static instruction_movn instance = null;

    public static instruction_movn get() {
      if (null == instance) {
        instance = new instruction_movn();
      }
      return instance;
    }

    private instruction_movn() {
      // Only the "instruction" tag and the three leading true flags differ from the outer form, so
      // the rd, rs, rt list must match it exactly.
      super("movn", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
