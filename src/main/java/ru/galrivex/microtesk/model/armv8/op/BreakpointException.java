/*
 * Raises an exception from EL0, EL1 or EL2. It decides whether the exception goes to EL2 or EL1
 * and builds a syndrome through AbortSyndrome from the fault record. It then hands the target
 * level, syndrome, return address and vector offset to TakeException. Intermediate values pass
 * through shared temporaries such as isSecureValue, route_to_el2 and abortSyndromeValue, so the
 * helper calls must run in the order written.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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

public final class BreakpointException extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "BreakpointException", BreakpointException.class, null);
      addArgument("fault", TypeDefs.FaultRecord);
    }

    @Override public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate fault = (Immediate)getArgument("fault", args);
      return new BreakpointException(fault);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate fault;

  public BreakpointException(Immediate fault) {
    modifier = Primitive.Modifier.INTERNAL;
    this.fault = fault;
    addArgument("fault", fault);
  }

  @Override public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    // A call at EL3 fails the model assertion instead of taking an exception path.
    Execution.assertion(!pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 3)), "assert PSTATE.EL != EL3");
    new IsSecure().execute(pe, vars);
    // route_to_el2 is reset before the condition because the temporaries are shared and may still
    // hold a value from earlier code.
    vars.route_to_el2.access().store(Data.valueOf(TypeDefs.BIT, 0));
    // Routing to EL2 requires all of these: EL2 implemented, non-secure state as reported by
    // IsSecure, current EL 0 or 1, and HCR_EL2_TGE or MDCR_EL2_TDE set. For example, at non-secure
    // EL1 with only MDCR_EL2_TDE = 1, route_to_el2 becomes 1.
    if (pe.HaveEL_EL2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) && vars.isSecureValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) && (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 0)) || pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 1))) && (pe.HCR_EL2_TGE.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) || pe.MDCR_EL2_TDE.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))) {
      vars.route_to_el2.access().store(Data.valueOf(TypeDefs.BIT, 1));
    }
    // The return address is the current PC, and the vector offset is 0.
    vars.preferred_exception_return.access().store(pe.PC.access().load());
    vars.vect_offset.access().store(Data.valueOf(TypeDefs.DWORD, 0));
    new AbortSyndrome(new Immediate(Data.valueOf(TypeDefs.Exception, 0x14)), fault, new Immediate(Data.valueOf(TypeDefs.DWORD, 0))).execute(pe, vars);
    // The syndrome is copied from abortSyndromeValue into exception_to_raise, which is what
    // TakeException receives.
    vars.exception_to_raise.access().store(vars.abortSyndromeValue.access().load());
    // Code already at EL2 always targets EL2, whatever route_to_el2 holds; every other case
    // targets EL1. The temporaries are passed to TakeException wrapped as Immediates over their
    // locations.
    if (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 2)) || vars.route_to_el2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      new TakeException(new Immediate(Data.valueOf(Type.CARD(2), 2)), new Immediate(vars.exception_to_raise.access()), new Immediate(vars.preferred_exception_return.access()), new Immediate(vars.vect_offset.access())).execute(pe, vars);
    } else {
      new TakeException(new Immediate(Data.valueOf(Type.CARD(2), 1)), new Immediate(vars.exception_to_raise.access()), new Immediate(vars.preferred_exception_return.access()), new Immediate(vars.vect_offset.access())).execute(pe, vars);
    }
  }

  @Override public void init(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;

  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;

  }
}
