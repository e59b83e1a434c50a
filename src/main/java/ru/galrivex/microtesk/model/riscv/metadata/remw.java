/*
 * Builds the metadata for remw: an operation taking output rd and inputs rs1 and rs2, whose
 * "#root" shortcut leads to a private instruction-level twin holding the same three arguments in
 * the same order. Both classes are lazy singletons, so rv64m and every other get() caller share
 * one object.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

// Arithmetic Instruction: MUL, MULW, MULH, MULHSU, MULHU, DIV, DIVU, REM, REMU, DIVW, DIVUW, REMW, REMUW
public final class remw extends MetaOperation {
  private static remw instance = null;

  public static remw get() {
    if (null == instance) {
      instance = new remw();
    }
    return instance;
  }

  private remw() {
    super("remw", "remw", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));

    // R-type
    addShortcut("#root", instruction_remw.get());
  }

  private static final class instruction_remw extends MetaOperation {
    private static instruction_remw instance = null;

    public static instruction_remw get() {
      if (null == instance) {
        // Runs the constructor on the first call only.
        instance = new instruction_remw();
      }
      return instance;
    }

    private instruction_remw() {
      // Differs from the outer call only in "instruction" and in the first flag, which is true
      // here.
      super("remw", "instruction", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    }
  }
}
