/*
 * Records srli metadata with register rd written, register rs1 read and an immediate imm. The
 * outer singleton links a nested singleton with the same three arguments under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class srli extends MetaOperation {
  private static srli instance = null;

  public static srli get() {
    if (null == instance)
      instance = new srli();
    return instance;
  }

  private srli() {
    super("srli", "srli", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // imm is added without an ArgumentMode and typed by Type.CARD(6), matching srai, while srliw
    // uses Type.CARD(5).
    addArgument(new MetaArgument("imm", Type.CARD(6)));
    addShortcut("#root", instruction_srli.get());
  }

  private final static class instruction_srli extends MetaOperation {
    private static instruction_srli instance = null;

    public static instruction_srli get() {
      if (null == instance)
        instance = new instruction_srli();
      return instance;
    }

    private instruction_srli() {
      super("srli", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      // Repeats the outer imm declaration exactly, keeping the nested list identical in names,
      // types and order.
      addArgument(new MetaArgument("imm", Type.CARD(6)));
    }
  }
}
