/*
 * Metadata for lwu: an outer operation with output rd, input rs1 and a CARD(12) immediate imm,
 * plus a nested "instruction" operation that repeats the arguments and is registered as the
 * "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class lwu extends MetaOperation {
  private lwu() {
    // Identical to lbu, lhu and ld apart from the name: the fifth boolean is true and the last
    // value is 64.
    super("lwu", "lwu", false, false, false, false, true, false, 64);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // imm has no ArgumentMode, as in the other loads here.
    addArgument(new MetaArgument("imm", Type.CARD(12)));
    addShortcut("#root", instruction_lwu.get());
  }

  private static lwu instance = null;

  /**
   * The first call creates lwu and, through the shortcut, instruction_lwu; every later call
   * returns the cached lwu.
   */
  public static lwu get() {
    if (null == instance)
      instance = new lwu();
    return instance;
  }

  private static final class instruction_lwu extends MetaOperation {
    private instruction_lwu() {
      super("lwu", "instruction", true, false, false, false, true, false, 64);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }

    private static instruction_lwu instance = null;

    public static instruction_lwu get() {
      if (null == instance)
        instance = new instruction_lwu();
      return instance;
    }
  }
}
