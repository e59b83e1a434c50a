/*
 * Describes slt as two lazily built singletons: the public outer entry and a private nested
 * "instruction" entry that the outer one registers under the "#root" shortcut. Building the outer
 * entry also builds the nested one, because its constructor calls instruction_slt.get() as its
 * last step. Both entries declare rd as OUT and rs and rt as IN, in that order and with the same R
 * type.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for slt: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class slt extends MetaOperation {
  private static slt instance = null;

  /**
   * Creates the instance only while the field is still null; once it is set, the stored object is
   * returned.
   */
  public static slt get() {
    if (null == instance) {
      instance = new slt();
    }
    return instance;
  }

  private slt() {
    // All six flags are false here, while the nested entry passes true for the first three; the
    // final 0 is the same in both.
    super("slt", "slt", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_slt.get());
  }

  private static final class instruction_slt extends MetaOperation {
    private static instruction_slt instance = null;

    public static instruction_slt get() {
      if (null == instance) {
        instance = new instruction_slt();
      }
      return instance;
    }

    private instruction_slt() {
      super("slt", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
