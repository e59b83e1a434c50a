/*
 * Wraps an operation of the Op group so that executing it follows fixed steps: clear register 0,
 * record the PC in prev_pc, run the operation, then advance the PC by 4 unless the operation moved
 * it. syntax and image pass straight through to the wrapped operation.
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
      super(IsaPrimitiveKind.OP, "instruction", instruction.class, null );
      addArgument("operation", Op.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args ) {
      final IsaPrimitive operation = getArgument("operation", args);
      return new instruction(operation);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive operation;

  public instruction(IsaPrimitive operation) {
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
    // Register 0 is rewritten to zero before each operation, so any value an earlier operation
    // stored there is gone before this one reads it.
    pe.XREG.access(0).store(Data.valueOf(TypeDefs.XWORD, 0));
    vars.prev_pc.access().store(pe.PC.access().load());
    operation.execute(pe, vars);
    // A PC equal to prev_pc counts as no jump: at PC 0x100 an add leaves the PC at 0x104, while a
    // jump to 0x200 is kept; a jump to its own address also looks unchanged and gets the 4 added.
    if (pe.PC.access().load().equals(vars.prev_pc.access().load()))    pe.PC.access().store((pe.PC.access().load().add(Data.valueOf(TypeDefs.XWORD, 4))));
  }
}
