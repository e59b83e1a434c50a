/*
 * Keeps mul_reg as a single lazily made MetaOperation with one written register, rd, and two read
 * ones, rs and rt. Its nested instruction singleton copies that list and is attached as "#root".
 * Because the outer constructor calls the nested get(), asking for the outer object builds both.
 * The layout is the same as mul's.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for mul_reg: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class mul_reg extends MetaOperation {
  /**
   * Filled on the first get() and then returned unchanged, since nothing else assigns it.
   */
  private static mul_reg instance = null;

  public static mul_reg get() {
    if (null == instance) {
      instance = new mul_reg();
    }
    return instance;
  }

  private mul_reg() {
    // All six flags are false here. Only the nested instruction entry turns on the first three.
    super("mul_reg", "mul_reg", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_mul_reg.get());
  }

  private static final class instruction_mul_reg extends MetaOperation {
    private static instruction_mul_reg instance = null;

    public static instruction_mul_reg get() {
      if (null == instance) {
        instance = new instruction_mul_reg();
      }
      return instance;
    }

    private instruction_mul_reg() {
      super("mul_reg", "instruction", true, true, true, false, false, false, 0);
      // Repeat of the outer argument list. A change to one list without the other makes the two
      // entries disagree.
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
