/*
 * Provides the dsubu metadata, built on the first get call and then cached, with rd written and rs
 * then rt read. It matches dsub argument for argument. It leaves the fourth flag false in both the
 * outer object and the nested instruction_dsubu that it links under "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for dsubu: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class dsubu extends MetaOperation {
  private static dsubu instance = null;

  public static dsubu get() {
    if (null == instance) {
      instance = new dsubu();
    }
    return instance;
  }

  private dsubu() {
    super("dsubu", "dsubu", false, false, false, false, false, false, 0);
    // The order rd, rs, rt is positional, and instruction_dsubu repeats it, so swapping rs and rt
    // in only one place would make the two lists disagree.
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_dsubu.get());
  }

  private static final class instruction_dsubu extends MetaOperation {
    private static instruction_dsubu instance = null;

    public static instruction_dsubu get() {
      if (null == instance) {
        instance = new instruction_dsubu();
      }
      return instance;
    }

    private instruction_dsubu() {
      super("dsubu", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
