/*
 * Describes one operation with a register output rd and an immediate imm, held as an outer
 * singleton whose "#root" shortcut points at a nested instruction-level singleton with the same
 * two arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_li extends MetaOperation {
  private static c_li instance = null;

  public static c_li get() {
    if (null == instance)
      instance = new c_li();
    return instance;
  }

  private c_li() {
    super("c_li", "c_li", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    // imm uses Type.INT(6), while andi, auipc, c_ldsp and c_lui type their immediates with
    // Type.CARD.
    addArgument(new MetaArgument("imm", Type.INT(6)));
    addShortcut("#root", instruction_c_li.get());
  }

  private static final class instruction_c_li extends MetaOperation {
    private static instruction_c_li instance = null;

    public static instruction_c_li get() {
      if (null == instance)
        instance = new instruction_c_li();
      return instance;
    }

    private instruction_c_li() {
      super("c_li", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("imm", Type.INT(6)));
    }

  }
}
