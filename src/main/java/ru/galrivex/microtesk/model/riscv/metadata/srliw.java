/*
 * Records srliw metadata: rd as output, rs1 as input and imm as an immediate typed by
 * Type.CARD(5). The outer singleton's constructor builds the nested singleton through its get()
 * and registers it under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class srliw extends MetaOperation {
  private static srliw instance = null;

  public static srliw get() {
    if (null == instance)
      instance = new srliw();
    return instance;
  }

  private srliw() {
    super("srliw", "srliw", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // Uses Type.CARD(5) here, against Type.CARD(6) in srli.
    addArgument(new MetaArgument("imm", Type.CARD(5)));
    addShortcut("#root", instruction_srliw.get());
  }

  private final static class instruction_srliw extends MetaOperation {
    private static instruction_srliw instance = null;

    public static instruction_srliw get() {
      if (null == instance)
        instance = new instruction_srliw();
      return instance;
    }

    /**
     * Mirrors the outer argument list one for one; compared with the outer call, the second name
     * becomes "instruction" and the first flag becomes true.
     */
    private instruction_srliw() {
      super("srliw", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(5)));
    }
  }
}
