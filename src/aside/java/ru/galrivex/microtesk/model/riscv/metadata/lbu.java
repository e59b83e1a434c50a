/*
 * Holds lbu metadata: a singleton MetaOperation created on the first get() call, with output rd
 * and input rs1, both typed by X.get(), and an imm of Type.CARD(12). Its constructor obtains the
 * nested singleton through get() and registers it as "#root", so the first outer get() builds
 * both.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class lbu extends MetaOperation {
  private static lbu instance = null;

  public static lbu get() {
    if (null == instance) {
      instance = new lbu();
    }
    return instance;
  }

  private lbu() {
      // The booleans and the trailing 8 are the same as in lb, so the two outer forms differ only
      // in their names.
      super("lbu", "lbu", false, false, false, false, true, false, 8);
      this.addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("imm", Type.CARD(12)));
      addShortcut("#root", instruction_lbu.get());
  }

  private final static class instruction_lbu extends MetaOperation {
    private static instruction_lbu instance = null;

    public static instruction_lbu get() {
      if (null == instance) {
        instance = new instruction_lbu();
      }
      return instance;
    }

    private instruction_lbu() {
        super("lbu", "instruction", true, false, false, false, true, false, 8);
        this.addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
        this.addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
        this.addArgument(new MetaArgument("imm", Type.CARD(12)));
    }

  }

}
