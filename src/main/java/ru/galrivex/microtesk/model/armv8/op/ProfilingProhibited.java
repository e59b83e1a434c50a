/*
 * Computes a one-bit profilingProhibited flag into TempVars from the secure argument, two
 * processing-element bits and the result of the external secure non-invasive debug check. action
 * first runs ExternalSecureNoninvasiveDebugEnabled, which fills the TempVars value that the test
 * reads. It then chooses 1 or 0 and stores it, and callers read loc.profilingProhibitedValue
 * afterwards.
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
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class ProfilingProhibited extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ProfilingProhibited", ProfilingProhibited.class, null);

      addArgument("secure", TypeDefs.BIT);
      addArgument("el", Type.CARD(2));
    }
  
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate secure = (Immediate) getArgument("secure", args);
      final Immediate el = (Immediate) getArgument("el", args);

      return new ProfilingProhibited(secure, el);
    }  
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate secure;
  public final Immediate el;

  public ProfilingProhibited(final Immediate secure, final Immediate el) {
    modifier = Primitive.Modifier.INTERNAL;

    this.secure = secure;
    this.el = el;

    addArgument("secure", secure);
    addArgument("el", el);
  }

  public void action(final ProcessingElement pe, final TemporaryVariables tv) {
    final PE arm = (PE) pe;
    final TempVars loc = (TempVars) tv;

    // Must run before the test below, which reads externalSecureNoninvasiveDebugEnabledValue from
    // the same TempVars; without it a value left by an earlier operation would be used.
    new ExternalSecureNoninvasiveDebugEnabled().execute(arm, loc);

    // The flag is 1 only when all four tests hold: secure is not 0, HaveEL_EL3 is not 0,
    // MDCR_EL3_SPME is not 1, and the external debug value is not 1. For example, secure 1,
    // HaveEL_EL3 1, SPME 0 and debug 0 give 1, and changing SPME to 1 gives 0.
    if (   !secure.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))
        && !arm.HaveEL_EL3.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))
        && !arm.MDCR_EL3_SPME.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))
        && !loc.externalSecureNoninvasiveDebugEnabledValue.access().load().
           equals(Data.valueOf(TypeDefs.BIT, 1)))
    { 
      loc.profilingProhibitedValue.access().store(Data.valueOf(TypeDefs.BIT, 1));
    } else {
      loc.profilingProhibitedValue.access().store(Data.valueOf(TypeDefs.BIT, 0)); 
    }
  }

  @Override
  public void init(final TemporaryVariables tv) {
    final PE arm = null;
    final TempVars loc = (TempVars) tv;
  }

  public void decode(final TemporaryVariables tv) {
    final PE arm = null;
    final TempVars loc = (TempVars) tv;
  }
}
