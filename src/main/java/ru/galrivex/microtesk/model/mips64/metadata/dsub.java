/*
 * Holds the dsub metadata as a singleton with rd written and rs and rt read. Here rs comes before
 * rt, the reverse of the rt-first order in the shift operations. The fourth constructor flag is
 * true for both dsub and its nested instruction_dsub, which is reached through "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for dsub: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class dsub extends MetaOperation {
  private static dsub instance = null;

  public static dsub get() {
    if (null == instance) {
      instance = new dsub();
    }
    return instance;
  }

  private dsub() {
    // A true fourth flag is the only difference in flags from dsubu, whose arguments are otherwise
    // the same.
    super("dsub", "dsub", false, false, false, true, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_dsub.get());
  }

  private static final class instruction_dsub extends MetaOperation {
    private static instruction_dsub instance = null;

    public static instruction_dsub get() {
      if (null == instance) {
        instance = new instruction_dsub();
      }
      return instance;
    }

    private instruction_dsub() {
      // The fourth flag is true here too, matching the outer dsub.
      super("dsub", "instruction", true, true, true, true, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
