/*
 * Wraps one operation accepted by Op.INFO into a complete instruction. syntax and image come
 * straight from the wrapped operation, while action surrounds its execution with per-instruction
 * bookkeeping. Info builds the instruction from an argument map keyed "operation". Because action
 * saves the PC before running the operation and compares it afterwards, an operation changes
 * control flow just by storing a new PC.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class instruction extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
        IsaPrimitiveKind.OP,
        "instruction",
        instruction.class,
        null);

      addArgument("operation", Op.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive operation = getArgument("operation", args);

      return new instruction(operation);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive operation;

  public instruction(final IsaPrimitive operation) {
    assert Op.INFO.isSupported(operation);

    this.operation = operation;

    addArgument("operation", operation);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    return operation.syntax(vars);
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    return operation.image(vars);
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Register 0 of XREG is reset to zero before every operation, so a value written to it by an
    // earlier instruction is never read.
    pe.XREG.access(0).store(Data.valueOf(TypeDefs.XWORD, 0));
    vars.prev_pc.access().store(pe.PC.access().load());

    operation.execute(pe, vars);

    // Advance to the next instruction unless the operation changed the PC.
    if (pe.PC.access().load().equals(vars.prev_pc.access().load())) {
      // A PC equal to the saved one counts as no jump, so PC moves to the next 4-byte instruction,
      // e.g. 0x100 becomes 0x104. An operation that stores back the same PC value is treated the
      // same way.
      pe.PC.access().store(pe.PC.access().load().add(Data.valueOf(TypeDefs.XWORD, 4)));
    }
  }
}
