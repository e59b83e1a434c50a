/*
 * Computes whether external secure invasive debug is enabled and stores the bit in
 * `TempVars.externalSecureInvasiveDebugEnabledValue`. `action` runs `IsSecure` and stores 0 at
 * once when the PE has no EL3 and is not in a secure state. Otherwise it runs
 * `ExternalInvasiveDebugEnabled` and sets 1 only when that result and SPIDEN both equal 1. It
 * takes no arguments, and `init` and `decode` store nothing.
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class ExternalSecureInvasiveDebugEnabled extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ExternalSecureInvasiveDebugEnabled", ExternalSecureInvasiveDebugEnabled.class, null);

    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new ExternalSecureInvasiveDebugEnabled();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public ExternalSecureInvasiveDebugEnabled() {
    modifier = Primitive.Modifier.INTERNAL;
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;



      // `IsSecure` must run first because the gate below reads `isSecureValue` from the shared
      // TempVars.
      new IsSecure().execute(pe, vars);
      // When this gate fires, `ExternalInvasiveDebugEnabled` is not run, so its slot keeps
      // whatever an earlier operation left there.
      if((pe.HaveEL_EL3.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))
          && (vars.isSecureValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))) {
        vars.externalSecureInvasiveDebugEnabledValue.access().store(Data.valueOf(TypeDefs.BIT, 0));
      } else {
        new ExternalInvasiveDebugEnabled().execute(pe, vars);

        // Example: DBGEN 1 with SPIDEN 0 gives 0, and DBGEN 1 with SPIDEN 1 gives 1.
        vars.externalSecureInvasiveDebugEnabledValue.access().
            store(((vars.externalInvasiveDebugEnabledValue.access().load().
            equals(Data.valueOf(TypeDefs.BIT, 1)))
            && (pe.SPIDEN.access().load().
                equals(Data.valueOf(TypeDefs.BIT, 1)))) ? Data.valueOf(TypeDefs.BIT, 1) : Data.valueOf(TypeDefs.BIT, 0));

      }

  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
