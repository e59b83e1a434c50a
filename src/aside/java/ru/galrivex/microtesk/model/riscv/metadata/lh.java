/*
 * Declares lh metadata as a singleton MetaOperation made on the first get() call, with output rd,
 * input rs1 and an imm of Type.CARD(12); the registers take their type from X.get(). The outer
 * constructor calls the nested get() and links that object under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class lh extends MetaOperation {
  private static lh instance = null;

  public static lh get() {
    if (null == instance) {
      instance = new lh();
    }
    return instance;
  }

  private lh() {
      // The trailing value is 16, against 8 for lb. The fifth boolean is true, as it is for lb,
      // and the nested form repeats both.
      super("lh", "lh", false, false, false, false, true, false, 16);
      this.addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("imm", Type.CARD(12)));
      addShortcut("#root", instruction_lh.get());
  }

  private final static class instruction_lh extends MetaOperation {
    private static instruction_lh instance = null;

    public static instruction_lh get() {
      if (null == instance) {
        instance = new instruction_lh();
      }
      return instance;
    }

    private instruction_lh() {
        super("lh", "instruction", true, false, false, false, true, false, 16);
        this.addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
        this.addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
        this.addArgument(new MetaArgument("imm", Type.CARD(12)));
    }

  }

}
