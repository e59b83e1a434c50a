/*
 * Computes whether external secure noninvasive debug is enabled and stores the bit in
 * `TempVars.externalSecureNoninvasiveDebugEnabledValue`. Like the secure invasive check, it runs
 * `IsSecure` and stores 0 when the PE has no EL3 and is not secure. Otherwise it runs
 * `ExternalNoninvasiveDebugEnabled`, which in turn runs `ExternalInvasiveDebugEnabled`. It then
 * sets 1 when that result is 1 and either SPIDEN or SPNIDEN is 1. It takes no arguments, and
 * `init` and `decode` store nothing.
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

public final class ExternalSecureNoninvasiveDebugEnabled extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ExternalSecureNoninvasiveDebugEnabled", ExternalSecureNoninvasiveDebugEnabled.class, null);

    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new ExternalSecureNoninvasiveDebugEnabled();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public ExternalSecureNoninvasiveDebugEnabled() {
    modifier = Primitive.Modifier.INTERNAL;
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;



    new IsSecure().execute(pe, vars);

    // With HaveEL_EL3 at 1 this gate never fires, so the enable signals decide the result even
    // when `isSecureValue` is 0.
    if((pe.HaveEL_EL3.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))
        && (vars.isSecureValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))) {
      vars.externalSecureNoninvasiveDebugEnabledValue.access().store(Data.valueOf(TypeDefs.BIT, 0));
    } else {
      new ExternalNoninvasiveDebugEnabled().execute(pe, vars);
      // Either secure signal suffices: noninvasive enabled 1 with SPIDEN 0 and SPNIDEN 1 gives 1,
      // while noninvasive enabled 0 gives 0 whatever the two secure signals hold.
      if((vars.externalNoninvasiveDebugEnabledValue.access().
          load().equals(Data.valueOf(TypeDefs.BIT, 1)))
          && ((pe.SPIDEN.access().load().
              equals(Data.valueOf(TypeDefs.BIT, 1)))
              || (pe.SPNIDEN.access().load().
                  equals(Data.valueOf(TypeDefs.BIT, 1))))) {

        vars.externalSecureNoninvasiveDebugEnabledValue.
            access().store(Data.valueOf(TypeDefs.BIT, 1));
      } else {
        vars.externalSecureNoninvasiveDebugEnabledValue.
            access().store(Data.valueOf(TypeDefs.BIT, 0));

      }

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
