/*
 * Models the exception raised for a watchpoint fault at a virtual address. It decides whether the
 * exception goes to EL2 or EL1, records the current PC as the return address with a zero vector
 * offset, builds the abort syndrome from the fault record and address, and calls TakeException.
 * The two arguments pass from Info.create into the constructor, are registered under the same
 * names, and are handed unchanged to AbortSyndrome. The first step asserts that the current level
 * is not EL3.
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

/**
 * An embedded NML operation.
 */
public final class WatchpointException extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "WatchpointException", WatchpointException.class, null);
      // Declares the argument names and types; create looks up the arguments by these same names.
      addArgument("vaddress", TypeDefs.DWORD);
      addArgument("fault", TypeDefs.FaultRecord);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Each argument must be an Immediate, or the cast throws ClassCastException.
      final Immediate vaddress = (Immediate) getArgument("vaddress", args);
      final Immediate fault = (Immediate) getArgument("fault", args);
      return new WatchpointException(vaddress, fault);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate vaddress;

  public final Immediate fault;

  public WatchpointException(final Immediate vaddress, final Immediate fault) {
    modifier = Primitive.Modifier.INTERNAL;

    this.vaddress = vaddress;
    this.fault = fault;

    // Registered under the names that Info uses, so lookups by name find these values.
    addArgument("vaddress", vaddress);
    addArgument("fault", fault);
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Precedes the routing below, which only ever chooses EL2 or EL1 as the target.
    Execution.assertion(!pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 3)),
        "assert PSTATE.EL != EL3");

    new IsSecure().execute(pe, vars);

    // route_to_el2 = FALSE;
    vars.route_to_el2.access().store(Data.valueOf(TypeDefs.BIT, 0));

    // if HaveEL(EL2) && IsSecure() == FALSE
    if (pe.HaveEL_EL2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))
        && vars.isSecureValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
      // && (PSTATE.EL == EL0 || PSTATE.EL == EL1)
      if (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 0))
          || pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 1))) {
        // Routing to EL2 needs EL2 present, a non-secure state, a current level of EL0 or EL1, and
        // TGE or TDE set. Example: non-secure EL1 with TGE 0 and TDE 1 sets it, while the same
        // case in a secure state leaves it 0.
        if (pe.HCR_EL2_TGE.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))
            || pe.MDCR_EL2_TDE.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
          // route_to_el2 = TRUE;
          vars.route_to_el2.access().store(Data.valueOf(TypeDefs.BIT, 1));
        }
      }
    }

    // preferred_exception_return = ThisInstrAddress();
    // vect_offset = 0x0;
    vars.preferred_exception_return.access().store(pe.PC.access().load());
    vars.vect_offset.access().store(Data.valueOf(TypeDefs.DWORD, 0));

    // exception = AbortSyndrome(Exception_Watchpoint, fault, vaddress);
    new AbortSyndrome(
        new Immediate(Data.valueOf(TypeDefs.Exception, 22)), fault,
        vaddress).execute(pe, vars);

    // Read only after AbortSyndrome has run, since that call is what fills abortSyndromeValue for
    // this copy.
    vars.exception_to_raise.access().store(vars.abortSyndromeValue.access().load());

    // if PSTATE.EL == EL2 || route_to_el2 == TRUE
    if (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 2))
        || vars.route_to_el2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      // TakeException(EL2, exception, preferred_exception_return,vect_offset);
      new TakeException(new Immediate(Data.valueOf(Type.CARD(2), 2)),
          new Immediate(vars.exception_to_raise.access()),
          new Immediate(vars.preferred_exception_return.access()),
          new Immediate(vars.vect_offset.access())).execute(pe, vars);
    } else {
      // TakeException(EL1, exception, preferred_exception_return, vect_offset);
      new TakeException(new Immediate(Data.valueOf(Type.CARD(2), 1)),
          new Immediate(vars.exception_to_raise.access()),
          new Immediate(vars.preferred_exception_return.access()),
          new Immediate(vars.vect_offset.access())).execute(pe, vars);
    }
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tempVars;
  }

  public void decode(final TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tempVars;
  }
}
