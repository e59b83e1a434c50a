/*
 * Builds the metadata for remuw: an operation with an output rd and inputs rs1 and rs2, whose
 * "#root" shortcut leads to a private instruction-level twin with the same arguments. Each class
 * is a lazy singleton, so rv64m and any other caller of get() share one object.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

// Arithmetic Instruction: MUL, MULW, MULH, MULHSU, MULHU, DIV, DIVU, REM, REMU, DIVW, DIVUW, REMW, REMUW
public final class remuw extends MetaOperation {
  private static remuw instance = null;

  public static remuw get() {
    if (null == instance) {
      // Built on the first call only; later calls return this same object.
      instance = new remuw();
    }
    return instance;
  }

  private remuw() {
    super("remuw", "remuw", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));

    // R-type
    addShortcut("#root", instruction_remuw.get());
  }

  private static final class instruction_remuw extends MetaOperation {
    private static instruction_remuw instance = null;

    public static instruction_remuw get() {
      if (null == instance) {
        instance = new instruction_remuw();
      }
      return instance;
    }

    private instruction_remuw() {
      // Same name, but with "instruction" as the second name and true as the first flag, unlike
      // the outer call.
      super("remuw", "instruction", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    }
  }
}
