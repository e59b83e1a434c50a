/*
 * Computes whether external noninvasive debug is enabled and stores the bit in
 * `TempVars.externalNoninvasiveDebugEnabledValue`. `action` first runs
 * `ExternalInvasiveDebugEnabled` to refresh its slot from DBGEN. It then sets the result to 1 if
 * that slot or the PE's NIDEN signal equals 1, else 0. It takes no arguments, and `init` and
 * `decode` store nothing.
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

public final class ExternalNoninvasiveDebugEnabled extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ExternalNoninvasiveDebugEnabled", ExternalNoninvasiveDebugEnabled.class, null);

    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new ExternalNoninvasiveDebugEnabled();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public ExternalNoninvasiveDebugEnabled() {
    modifier = Primitive.Modifier.INTERNAL;
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;



    // Must run before the test so the invasive slot reflects the current DBGEN rather than a value
    // left by an earlier operation.
    new ExternalInvasiveDebugEnabled().execute(pe, vars);
    // Invasive debug implies noninvasive: DBGEN 1 with NIDEN 0 still yields 1, and only both at 0
    // yields 0.
    if((vars.externalInvasiveDebugEnabledValue.access().load().
        equals(Data.valueOf(TypeDefs.BIT, 1)))
        || (pe.NIDEN.access().load().
            equals(Data.valueOf(TypeDefs.BIT, 1)))) {
      vars.externalNoninvasiveDebugEnabledValue.access().store(Data.valueOf(TypeDefs.BIT, 1));
    } else {
      vars.externalNoninvasiveDebugEnabledValue.access().store(Data.valueOf(TypeDefs.BIT, 0));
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
