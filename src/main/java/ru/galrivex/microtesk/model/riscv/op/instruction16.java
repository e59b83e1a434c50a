/*
 * Wraps an operation from the Op16 group with the same execution steps as the four-byte wrapper,
 * but with a default PC step of 2. It clears register 0, saves the PC to prev_pc, runs the
 * operation, then advances the PC if the operation left it unchanged; syntax and image pass
 * through to the operation.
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

public final class instruction16 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "instruction16", instruction16.class, null );
      addArgument("operation", Op16.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args ) {
      final IsaPrimitive operation = getArgument("operation", args);
      return new instruction16(operation);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive operation;

  public instruction16(IsaPrimitive operation) {
    this.operation = operation;
    addArgument("operation", operation);
  }

  public String syntax(TemporaryVariables tempVars ) {
    final TempVars vars = (TempVars) tempVars;
    return operation.text(vars);
  }

  public String image(TemporaryVariables tempVars ) {
    final TempVars vars = (TempVars) tempVars;
    return operation.image(vars);
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars ) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    pe.XREG.access(0).store(Data.valueOf(TypeDefs.XWORD, 0));
    // prev_pc must be written after any earlier operation and before this one runs, or the
    // comparison below would test against a stale PC.
    vars.prev_pc.access().store(pe.PC.access().load());
    operation.execute(pe, vars);
    // At PC 0x100 an operation that does not touch the PC leaves it at 0x102, while a branch to
    // 0x140 keeps 0x140.
    if (pe.PC.access().load().equals(vars.prev_pc.access().load()))    pe.PC.access().store((pe.PC.access().load().add(Data.valueOf(TypeDefs.XWORD, 2))));
  }
}
