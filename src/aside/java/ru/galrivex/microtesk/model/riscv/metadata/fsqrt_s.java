/*
 * Holds fsqrt_s metadata: a singleton MetaOperation built on the first get() call, with output rd
 * and input rs1 typed by FR.get(). Its constructor fetches the nested singleton and registers it
 * as the "#root" shortcut, so both objects exist after the first outer call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fsqrt_s extends MetaOperation {
  private static fsqrt_s instance = null;

  public static fsqrt_s get() {
    if (null == instance) {
      instance = new fsqrt_s();
    }
    return instance;
  }

  private fsqrt_s() {
      super("fsqrt_s", "fsqrt_s", false, false, false, false, false, false, 0);
      this.addArgument(new MetaArgument("rd", FR.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("rs1", FR.get(), ArgumentMode.IN));
      addShortcut("#root", instruction_fsqrt_s.get());
  }

  private final static class instruction_fsqrt_s extends MetaOperation {
    private static instruction_fsqrt_s instance = null;

    public static instruction_fsqrt_s get() {
      if (null == instance) {
        instance = new instruction_fsqrt_s();
      }
      return instance;
    }

    private instruction_fsqrt_s() {
        // The nested copy passes "instruction" and true where the outer one passes its own name
        // and false, and its argument list must stay in step with the outer list.
        super("fsqrt_s", "instruction", true, false, false, false, false, false, 0);
        this.addArgument(new MetaArgument("rd", FR.get(), ArgumentMode.OUT));
        this.addArgument(new MetaArgument("rs1", FR.get(), ArgumentMode.IN));
    }

  }

}
