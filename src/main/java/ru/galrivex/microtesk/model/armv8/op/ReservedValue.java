/*
 * Logs a trace message and then runs Unreachable on the same PE and TempVars. The primitive takes
 * no arguments, so it carries no state of its own and its whole effect is that substitution.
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

public final class ReservedValue extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ReservedValue", ReservedValue.class, null);
    }

    /**
     * Any entries in args are ignored; each call returns a new instance.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new ReservedValue();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public ReservedValue() {
    this.modifier = Primitive.Modifier.INTERNAL;

  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Tracing comes first so that the substitution is recorded before Unreachable does whatever it
    // does to the execution.
    Execution.trace("ReservedValue() substituted with Unreachable()", new Object[] {});
    new Unreachable().execute(pe, vars);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tempVars;
  }

  public void decode(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tempVars;
  }
}
