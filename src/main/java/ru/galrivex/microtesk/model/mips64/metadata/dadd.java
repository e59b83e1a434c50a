/*
 * Builds the dadd descriptor on the first get() call and returns that same object after that. Its
 * constructor calls instruction_dadd.get(), so the nested descriptor exists before "#root" is
 * registered. Both declare rd as OUT and rs and rt as IN, in that order, and the two lists must
 * stay in step.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for dadd: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class dadd extends MetaOperation {
  private static dadd instance = null;

  public static dadd get() {
    if (null == instance) {
      instance = new dadd();
    }
    return instance;
  }

  private dadd() {
    // The fourth flag is true here, unlike in daddu and daddiu. The nested super call keeps it
    // true and also sets the first three flags.
    super("dadd", "dadd", false, false, false, true, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_dadd.get());
  }

  private static final class instruction_dadd extends MetaOperation {
    private static instruction_dadd instance = null;

    public static instruction_dadd get() {
      if (null == instance) {
        instance = new instruction_dadd();
      }
      return instance;
    }

    private instruction_dadd() {
      super("dadd", "instruction", true, true, true, true, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
