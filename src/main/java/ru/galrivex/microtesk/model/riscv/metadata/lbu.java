/*
 * Metadata for lbu: the same shape as lb, an outer operation with output rd, input rs1 and a
 * CARD(12) immediate imm, plus a nested "instruction" operation with identical arguments
 * registered under "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class lbu extends MetaOperation {
  private lbu() {
    // Apart from the name, these constructor values are identical to lb's; the fifth boolean is
    // true and the last value is 64.
    super("lbu", "lbu", false, false, false, false, true, false, 64);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // imm takes no mode, so only the register arguments carry a direction.
    addArgument(new MetaArgument("imm", Type.CARD(12)));
    addShortcut("#root", instruction_lbu.get());
  }

  private static lbu instance = null;

  /**
   * The first call builds lbu and, through the shortcut call, instruction_lbu; later calls reuse
   * the cached instance.
   */
  public static lbu get() {
    if (null == instance)
      instance = new lbu();
    return instance;
  }

  private static final class instruction_lbu extends MetaOperation {
    private instruction_lbu() {
      super("lbu", "instruction", true, false, false, false, true, false, 64);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }

    private static instruction_lbu instance = null;

    public static instruction_lbu get() {
      if (null == instance)
        instance = new instruction_lbu();
      return instance;
    }
  }
}
