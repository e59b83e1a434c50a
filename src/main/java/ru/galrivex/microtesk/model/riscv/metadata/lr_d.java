/*
 * Metadata for lr_d: an outer operation with output rd and input rs1 and no immediate, plus a
 * nested "instruction" operation with the same two arguments that is registered as its "#root"
 * shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class lr_d extends MetaOperation {
  private lr_d() {
    // Unlike the lb-style loads, the fourth boolean is true here, alongside the fifth; the nested
    // class keeps both and also sets the first.
    super("lr_d", "lr_d", false, false, false, true, true, false, 64);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // Calling instruction_lr_d.get() here builds the nested singleton before the shortcut is
    // registered.
    addShortcut("#root", instruction_lr_d.get());
  }

  private static lr_d instance = null;

  /**
   * The first call builds lr_d and, through the shortcut, the nested operation; later calls return
   * the cached lr_d.
   */
  public static lr_d get() {
    if (null == instance)
      instance = new lr_d();
    return instance;
  }

  private static final class instruction_lr_d extends MetaOperation {
    private instruction_lr_d() {
      super("lr_d", "instruction", true, false, false, true, true, false, 64);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    }

    private static instruction_lr_d instance = null;

    public static instruction_lr_d get() {
      if (null == instance)
        instance = new instruction_lr_d();
      return instance;
    }
  }
}
