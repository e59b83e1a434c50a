/*
 * Holds lhu metadata: one MetaOperation built on the first get() call, with output rd and input
 * rs1, both typed by X.get(), plus an imm of Type.CARD(12), and a nested copy bound to "#root".
 * The first outer get() runs the constructor, which also creates the nested instance through its
 * get().
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class lhu extends MetaOperation {
  private static lhu instance = null;

  public static lhu get() {
    if (null == instance) {
      instance = new lhu();
    }
    return instance;
  }

  private lhu() {
      // The booleans and the trailing 16 match lh exactly, so the two differ only in their
      // operation name.
      super("lhu", "lhu", false, false, false, false, true, false, 16);
      this.addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("imm", Type.CARD(12)));
      addShortcut("#root", instruction_lhu.get());
  }

  private final static class instruction_lhu extends MetaOperation {
    private static instruction_lhu instance = null;

    public static instruction_lhu get() {
      if (null == instance) {
        instance = new instruction_lhu();
      }
      return instance;
    }

    private instruction_lhu() {
        super("lhu", "instruction", true, false, false, false, true, false, 16);
        this.addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
        this.addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
        this.addArgument(new MetaArgument("imm", Type.CARD(12)));
    }

  }

}
