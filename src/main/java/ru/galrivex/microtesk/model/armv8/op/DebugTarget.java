/*
 * Finds the exception level that debug exceptions target in the current security state. action
 * runs IsSecure, passes its result to DebugTargetFrom as the secure argument, and copies that
 * result into debugTargetValue, which callers read after execute.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class DebugTarget extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "DebugTarget", DebugTarget.class, null);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new DebugTarget();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO =
      new Info();


  public DebugTarget() {
    modifier = Primitive.Modifier.INTERNAL;

  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;

    new IsSecure().execute(pe__, vars__);
    // The Immediate wraps the isSecureValue location, so DebugTargetFrom reads the bit IsSecure
    // has just stored; running IsSecure first is what makes that bit current.
    new DebugTargetFrom(new Immediate(vars__.isSecureValue.access())).execute(pe__, vars__);
    vars__.debugTargetValue.access().store(vars__.debugTargetFromValue.access().load());
  }

  /**
   * Takes no arguments and computes nothing before action.
   */
  @Override
  public void init(final TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;

  }

  @Override
  public void decode(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;

  }
}
