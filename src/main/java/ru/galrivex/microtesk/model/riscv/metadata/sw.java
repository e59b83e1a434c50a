/*
 * Records sw metadata with two input registers and an immediate. Unlike the shift and compare
 * classes, both the outer and the nested calls set the last two flags and pass a trailing number
 * of 128.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sw extends MetaOperation {
  private static sw instance = null;

  public static sw get() {
    if (null == instance)
      instance = new sw();
    return instance;
  }

  private sw() {
    super("sw", "sw", false, false, false, false, true, true, 128);
    // rs2 is added before rs1, so it takes the first argument position; the nested class keeps
    // this same order.
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // imm carries no ArgumentMode and is typed by Type.CARD(12).
    addArgument(new MetaArgument("imm", Type.CARD(12)));
    addShortcut("#root", instruction_sw.get());
  }

  private final static class instruction_sw extends MetaOperation {
    private static instruction_sw instance = null;

    public static instruction_sw get() {
      if (null == instance)
        instance = new instruction_sw();
      return instance;
    }

    private instruction_sw() {
      super("sw", "instruction", true, false, false, false, true, true, 128);
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }
  }
}
