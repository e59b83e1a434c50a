/*
 * Declares lb metadata as a singleton MetaOperation built on the first get() call, with output rd,
 * input rs1 and an imm of Type.CARD(12); rd and rs1 take their type from X.get(). The outer
 * constructor calls the nested get() and binds that object under "#root", so both exist after one
 * call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class lb extends MetaOperation {
  private static lb instance = null;

  public static lb get() {
    if (null == instance) {
      instance = new lb();
    }
    return instance;
  }

  private lb() {
      // The fifth boolean is true and the trailing value is 8, and the nested form passes the same
      // pair.
      super("lb", "lb", false, false, false, false, true, false, 8);
      this.addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("imm", Type.CARD(12)));
      addShortcut("#root", instruction_lb.get());
  }

  private final static class instruction_lb extends MetaOperation {
    private static instruction_lb instance = null;

    public static instruction_lb get() {
      if (null == instance) {
        instance = new instruction_lb();
      }
      return instance;
    }

    private instruction_lb() {
        super("lb", "instruction", true, false, false, false, true, false, 8);
        this.addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
        this.addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
        this.addArgument(new MetaArgument("imm", Type.CARD(12)));
    }

  }

}
