/*
 * Declares lwu metadata as a singleton MetaOperation created on the first get() call, with output
 * rd, input rs1 and an imm of Type.CARD(12), where rd and rs1 use X.get() as their type. The outer
 * constructor calls the nested get() and binds that object under "#root", so both exist after one
 * call.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class lwu extends MetaOperation {
  private static lwu instance = null;

  public static lwu get() {
    if (null == instance) {
      instance = new lwu();
    }
    return instance;
  }

  private lwu() {
      // As in lb and lh, the fifth boolean is true, but the trailing value is 32, and the nested
      // form passes the same values.
      super("lwu", "lwu", false, false, false, false, true, false, 32);
      this.addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("imm", Type.CARD(12)));
      addShortcut("#root", instruction_lwu.get());
  }

  private final static class instruction_lwu extends MetaOperation {
    private static instruction_lwu instance = null;

    public static instruction_lwu get() {
      if (null == instance) {
        instance = new instruction_lwu();
      }
      return instance;
    }

    private instruction_lwu() {
        super("lwu", "instruction", true, false, false, false, true, false, 32);
        this.addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
        this.addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
        this.addArgument(new MetaArgument("imm", Type.CARD(12)));
    }

  }

}
