/*
 * Turns an unallocated encoding into an undefined-instruction fault. The operation takes no
 * arguments. action traces the current exception level and then runs UndefinedFault against the
 * same PE and temporary variables.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class UnallocatedEncoding extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "UnallocatedEncoding", UnallocatedEncoding.class, null);
    }
  
    /**
     * The argument map is ignored, because the operation declares no arguments.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new UnallocatedEncoding();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public UnallocatedEncoding() {
    this.modifier = Primitive.Modifier.INTERNAL;
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;

    // The trace runs before the fault, so the log shows the level in effect when UndefinedFault is
    // executed.
    Execution.trace("UnallocatedEncoding(): PSTATE_EL=%d", new Object[] {pe.PSTATE_EL.access().load().bigIntegerValue()});
    new UndefinedFault().execute(pe, vars);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

  public void decode(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }
}
