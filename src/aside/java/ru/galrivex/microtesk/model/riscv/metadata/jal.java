/*
 * Declares jal metadata as a singleton MetaOperation created on the first get() call, with an
 * output rd typed by X.get() and an imm of Type.CARD(20). Its constructor fetches the nested
 * singleton and links it as "#root", so one outer get() call builds both.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jal extends MetaOperation {
  private static jal instance = null;

  public static jal get() {
    if (null == instance) {
      instance = new jal();
    }
    return instance;
  }

  private jal() {
      super("jal", "jal", false, true, false, false, false, false, 0);
      this.addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      this.addArgument(new MetaArgument("imm", Type.CARD(20)));
      addShortcut("#root", instruction_jal.get());
  }

  private final static class instruction_jal extends MetaOperation {
    private static instruction_jal instance = null;

    public static instruction_jal get() {
      if (null == instance) {
        instance = new instruction_jal();
      }
      return instance;
    }

    private instruction_jal() {
        // This mirrors the outer form, including its second boolean set to true, but passes
        // "instruction" as the second name and true as the first boolean.
        super("jal", "instruction", true, true, false, false, false, false, 0);
        this.addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
        this.addArgument(new MetaArgument("imm", Type.CARD(20)));
    }

  }

}
