/*
 * Computes whether the processing element is in the secure state and stores the bit in
 * isSecureValue. When EL3 is implemented and the current level is EL3, the answer is 1 directly.
 * In every other case the answer comes from IsSecureBelowEL3, which shares the same temporary
 * variables.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class IsSecure extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "IsSecure", IsSecure.class, null);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new IsSecure();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public IsSecure() {
    this.modifier = Primitive.Modifier.INTERNAL;
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Both conditions must hold: PSTATE_EL reading 3, compared as a 2-bit unsigned value, counts
    // only when HaveEL_EL3 is 1.
    if (pe.HaveEL_EL3.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))
        && pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 3))) {
      vars.isSecureValue.access().store(Data.valueOf(TypeDefs.BIT, 1));
    } else {
      // The helper runs on the same pe and vars. isSecureBelowEL3Value is read only after that
      // call, so the copy below picks up the value the helper leaves there.
      new IsSecureBelowEL3().execute(pe, vars);
      vars.isSecureValue.access().store(vars.isSecureBelowEL3Value.access().load());
    }
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  public void decode(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
