/*
 * Describes the sw operation as MetaOperation metadata: rs2 and rs1 are X-typed inputs and imm is
 * a 12-bit argument without a mode. The public singleton owns a private nested singleton, attached
 * as "#root", and the first call to sw.get() creates both of them.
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
    // Shares every flag with sb, sh and sd and differs only in the final value, 32.
    super("sw", "sw", false, false, false, false, false, true, 32);
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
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
      // Copies the outer argument list in order, while the second name becomes "instruction" and
      // the first flag becomes true.
      super("sw", "instruction", true, false, false, false, false, true, 32);
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }
  }
}
