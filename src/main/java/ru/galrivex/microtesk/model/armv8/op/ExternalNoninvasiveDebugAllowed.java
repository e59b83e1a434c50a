/*
 * Decides whether noninvasive debug is allowed in the PE's current state and writes the answer as
 * a bit into `TempVars.externalNoninvasiveDebugAllowedValue`. `action` first runs three helper
 * operations that each fill their own TempVars slot, then combines those slots. The result is 1
 * when noninvasive debug is enabled and either the PE is not secure or secure noninvasive debug is
 * enabled. It has no arguments, and `init` and `decode` store nothing.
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

public final class ExternalNoninvasiveDebugAllowed extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ExternalNoninvasiveDebugAllowed", ExternalNoninvasiveDebugAllowed.class, null);

    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new ExternalNoninvasiveDebugAllowed();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public ExternalNoninvasiveDebugAllowed() {
    modifier = Primitive.Modifier.INTERNAL;
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;



    // These calls must precede the test below, because it reads the slots they write.
    // `ExternalSecureNoninvasiveDebugEnabled` reruns `IsSecure` and
    // `ExternalNoninvasiveDebugEnabled` itself, so those slots are written a second time.
    new ExternalNoninvasiveDebugEnabled().execute(pe, vars);
    new IsSecure().execute(pe, vars);
    new ExternalSecureNoninvasiveDebugEnabled().execute(pe, vars);

    // Example: enabled 1, isSecure 1 and secure noninvasive 0 give 0, while the same inputs with
    // isSecure 0 give 1.
    if((vars.externalNoninvasiveDebugEnabledValue.access().load().
        equals(Data.valueOf(TypeDefs.BIT, 1)))
        && ((vars.isSecureValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))
        || (vars.externalSecureNoninvasiveDebugEnabledValue.access().
            load().equals(Data.valueOf(TypeDefs.BIT, 1))))) {
      vars.externalNoninvasiveDebugAllowedValue.access().store(Data.valueOf(TypeDefs.BIT, 1));
    } else {
      vars.externalNoninvasiveDebugAllowedValue.access().store(Data.valueOf(TypeDefs.BIT, 0));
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
