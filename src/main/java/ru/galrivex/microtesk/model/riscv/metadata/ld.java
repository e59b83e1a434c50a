/*
 * Metadata for ld: an outer operation with output rd, input rs1 and a CARD(12) immediate imm,
 * paired with a nested "instruction" operation that repeats those arguments and serves as the
 * "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class ld extends MetaOperation {
  private ld() {
    // Matches lb and lbu value for value except for the name; the nested class differs only by
    // setting the first boolean.
    super("ld", "ld", false, false, false, false, true, false, 64);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // As in the other loads here, imm is added with no ArgumentMode.
    addArgument(new MetaArgument("imm", Type.CARD(12)));
    addShortcut("#root", instruction_ld.get());
  }

  private static ld instance = null;

  /**
   * Lazily constructs ld on the first call, which also triggers construction of instruction_ld,
   * then returns the cached object.
   */
  public static ld get() {
    if (null == instance)
      instance = new ld();
    return instance;
  }

  private static final class instruction_ld extends MetaOperation {
    private instruction_ld() {
      super("ld", "instruction", true, false, false, false, true, false, 64);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }

    private static instruction_ld instance = null;

    public static instruction_ld get() {
      if (null == instance)
        instance = new instruction_ld();
      return instance;
    }
  }
}
