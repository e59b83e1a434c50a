/*
 * Records srai metadata, where the third argument is an immediate rather than a register. The
 * outer singleton and the nested one registered under "#root" declare the same three arguments in
 * the same order.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class srai extends MetaOperation {
  private static srai instance = null;

  public static srai get() {
    if (null == instance)
      instance = new srai();
    return instance;
  }

  private srai() {
    super("srai", "srai", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // Unlike rd and rs1, imm takes no ArgumentMode and is typed by Type.CARD(6) instead of
    // X.get(); sraiw and srliw use Type.CARD(5) at this position.
    addArgument(new MetaArgument("imm", Type.CARD(6)));
    addShortcut("#root", instruction_srai.get());
  }

  private final static class instruction_srai extends MetaOperation {
    private static instruction_srai instance = null;

    public static instruction_srai get() {
      if (null == instance)
        instance = new instruction_srai();
      return instance;
    }

    private instruction_srai() {
      super("srai", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(6)));
    }
  }
}
