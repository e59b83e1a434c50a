/*
 * Metadata for lr_w: an outer operation with output rd and input rs1, plus a nested "instruction"
 * operation with the same arguments, registered under "#root"; it mirrors lr_d in everything but
 * the name.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class lr_w extends MetaOperation {
  private lr_w() {
    // The fourth and fifth booleans are true and the last value is 64, exactly as in lr_d.
    super("lr_w", "lr_w", false, false, false, true, true, false, 64);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // The nested singleton is constructed by this call, during the first lr_w.get().
    addShortcut("#root", instruction_lr_w.get());
  }

  private static lr_w instance = null;

  /**
   * Constructs lr_w once on demand and returns the cached instance on every later call.
   */
  public static lr_w get() {
    if (null == instance)
      instance = new lr_w();
    return instance;
  }

  private static final class instruction_lr_w extends MetaOperation {
    private instruction_lr_w() {
      super("lr_w", "instruction", true, false, false, true, true, false, 64);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    }

    private static instruction_lr_w instance = null;

    public static instruction_lr_w get() {
      if (null == instance)
        instance = new instruction_lr_w();
      return instance;
    }
  }
}
