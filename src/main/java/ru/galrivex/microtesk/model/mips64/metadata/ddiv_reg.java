/*
 * Records ddiv_reg as metadata: rd is declared as an output, and rs and rt as inputs, in that
 * order. The outer constructor adds these arguments, then fetches the single nested instruction
 * instance and registers it under "#root". The nested class is private, so that shortcut is the
 * only way to reach its copy of the list. The copy keeps the same names, types and modes.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for ddiv_reg: its arguments, with the access mode of each register, and the flags of the
 * operation. Its instruction form is attached under the "#root" shortcut.
 */
public final class ddiv_reg extends MetaOperation {
  private static ddiv_reg instance = null;

  /**
   * Builds the object on first use and hands back the same one afterwards.
   */
  public static ddiv_reg get() {
    if (null == instance) {
      instance = new ddiv_reg();
    }
    return instance;
  }

  private ddiv_reg() {
    super("ddiv_reg", "ddiv_reg", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    // Must come after the addArgument calls only if the outer list should be complete when the
    // shortcut is attached. The nested form's list is built by its own constructor either way.
    addShortcut("#root", instruction_ddiv_reg.get());
  }

  private static final class instruction_ddiv_reg extends MetaOperation {
    private static instruction_ddiv_reg instance = null;

    public static instruction_ddiv_reg get() {
      if (null == instance) {
        instance = new instruction_ddiv_reg();
      }
      return instance;
    }

    private instruction_ddiv_reg() {
      super("ddiv_reg", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    }
  }
}
