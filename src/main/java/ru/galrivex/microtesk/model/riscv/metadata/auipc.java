/*
 * Defines metadata for one operation with two arguments, rd as register output and an immediate
 * imm, held in an outer singleton whose "#root" shortcut leads to a nested instruction-level
 * singleton with the same two arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class auipc extends MetaOperation {
  private static auipc instance = null;

  public static auipc get() {
    if (null == instance)
      instance = new auipc();
    return instance;
  }

  private auipc() {
    super("auipc", "auipc", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    // The immediate uses Type.CARD(20) with no ArgumentMode given; c_lui in this package declares
    // its imm the same way.
    addArgument(new MetaArgument("imm", Type.CARD(20)));
    addShortcut("#root", instruction_auipc.get());
  }

  private static final class instruction_auipc extends MetaOperation {
    private static instruction_auipc instance = null;

    public static instruction_auipc get() {
      if (null == instance)
        instance = new instruction_auipc();
      return instance;
    }

    private instruction_auipc() {
      super("auipc", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("imm", Type.CARD(20)));
    }

  }
}
