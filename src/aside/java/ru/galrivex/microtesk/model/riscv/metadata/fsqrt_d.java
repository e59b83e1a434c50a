/*
 * Declares fsqrt_d metadata as a singleton MetaOperation built on the first get() call, with
 * output rd and input rs1, both typed by FR.get(). The outer constructor links a nested singleton
 * under "#root" by calling its get(), so one outer get() call creates both.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fsqrt_d extends MetaOperation {
  private static fsqrt_d instance = null;

  public static fsqrt_d get() {
    if (null == instance) {
      instance = new fsqrt_d();
    }
    return instance;
  }

  private fsqrt_d() {
      super("fsqrt_d", "fsqrt_d", false, false, false, false, false, false, 0);
      this.addArgument(new MetaArgument("rd", FR.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("rs1", FR.get(), ArgumentMode.IN));
      addShortcut("#root", instruction_fsqrt_d.get());
  }

  private final static class instruction_fsqrt_d extends MetaOperation {
    private static instruction_fsqrt_d instance = null;

    public static instruction_fsqrt_d get() {
      if (null == instance) {
        instance = new instruction_fsqrt_d();
      }
      return instance;
    }

    private instruction_fsqrt_d() {
        // Only the second name and the first boolean differ from the outer form, and rd and rs1
        // keep the same modes and order.
        super("fsqrt_d", "instruction", true, false, false, false, false, false, 0);
        this.addArgument(new MetaArgument("rd", FR.get(), ArgumentMode.OUT));
        this.addArgument(new MetaArgument("rs1", FR.get(), ArgumentMode.IN));
    }

  }

}
