/*
 * Records sraiw metadata with rd as output, rs1 as input and an immediate imm. A nested singleton
 * mirrors this list, and the outer constructor links it under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sraiw extends MetaOperation {
  private static sraiw instance = null;

  public static sraiw get() {
    if (null == instance)
      instance = new sraiw();
    return instance;
  }

  private sraiw() {
    super("sraiw", "sraiw", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // The immediate is typed by Type.CARD(5), where srai and srli use Type.CARD(6). The nested
    // class repeats this declaration, so editing only one of them leaves the two argument lists
    // different.
    addArgument(new MetaArgument("imm", Type.CARD(5)));
    addShortcut("#root", instruction_sraiw.get());
  }

  private final static class instruction_sraiw extends MetaOperation {
    private static instruction_sraiw instance = null;

    public static instruction_sraiw get() {
      if (null == instance)
        instance = new instruction_sraiw();
      return instance;
    }

    private instruction_sraiw() {
      super("sraiw", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(5)));
    }
  }
}
