/*
 * Holds the operand list for div_reg: rd is an output register, and rs and rt are input registers.
 * The outer class keeps a single lazily made instance. Its constructor adds the three arguments
 * and then attaches the nested instruction form, obtained through its own lazy get(), under
 * "#root". The nested form lists the same arguments with "instruction" as its second name and its
 * first three flags set.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for div_reg: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class div_reg extends MetaOperation {
  private static div_reg instance = null;

  /**
   * Returns one shared instance, constructing it only when the field is still null.
   */
  public static div_reg get() {
    if (null == instance) {
      instance = new div_reg();
    }
    return instance;
  }

  private div_reg() {
    super("div_reg", "div_reg", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    // The nested instance is fully built, with its three arguments, by the time it is handed to
    // addShortcut.
    addShortcut("#root", instruction_div_reg.get());
  }

  private static final class instruction_div_reg extends MetaOperation {
    private static instruction_div_reg instance = null;

    public static instruction_div_reg get() {
      if (null == instance) {
        instance = new instruction_div_reg();
      }
      return instance;
    }

    private instruction_div_reg() {
      super("div_reg", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
