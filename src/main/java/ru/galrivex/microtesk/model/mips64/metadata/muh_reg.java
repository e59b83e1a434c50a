/*
 * Describes muh_reg as one shared MetaOperation with rd written and rs and rt read, plus a nested
 * private entry that holds the same three arguments and is reached through "#root". Building the
 * outer object also builds the nested one, because the nested get() runs inside the outer
 * constructor.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for muh_reg: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class muh_reg extends MetaOperation {
  /**
   * Stays null until the first get(). The constructor is private, so every later call returns the
   * object kept here.
   */
  private static muh_reg instance = null;

  public static muh_reg get() {
    if (null == instance) {
      instance = new muh_reg();
    }
    return instance;
  }

  private muh_reg() {
    // The second string repeats the name, and all six flags are false. The nested entry passes
    // "instruction" instead and sets its first three flags to true.
    super("muh_reg", "muh_reg", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_muh_reg.get());
  }

  private static final class instruction_muh_reg extends MetaOperation {
    private static instruction_muh_reg instance = null;

    public static instruction_muh_reg get() {
      if (null == instance) {
        instance = new instruction_muh_reg();
      }
      return instance;
    }

    private instruction_muh_reg() {
      super("muh_reg", "instruction", true, true, true, false, false, false, 0);
      // Keep the names, types, order and modes of these arguments the same as in the outer
      // constructor, since the two lists are written out separately.
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
