/*
 * Models what happens when an undefined instruction is hit. It decides whether the fault is routed
 * to EL2, records the current PC as the return address with a zero vector offset, and builds the
 * syndrome. It then calls TakeException with the chosen target level. The nested Info class
 * registers the operation and creates instances without arguments. IsSecure and ExceptionSyndrome
 * are executed before their result values are read, and route_to_el2 is stored before the final
 * branch reads it.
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

/**
 * An embedded NML operation.
 */
public final class UndefinedFault extends IsaPrimitive {
  /**
   * Registry entry of kind OP with no declared arguments; create ignores the map it is given.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "UndefinedFault", UndefinedFault.class, null);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new UndefinedFault();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public UndefinedFault() {
    modifier = Primitive.Modifier.INTERNAL;
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Executed before the routing test so that the isSecureValue read below belongs to this call.
    new IsSecure().execute(pe, vars);

    // Route to EL2 only when EL2 exists, the state is non-secure, the current level is EL0, and
    // HCR_EL2.TGE is 1. The result is stored as a single bit.
    vars.route_to_el2.access().store(
        pe.HaveEL_EL2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))
            && vars.isSecureValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))
            && pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 0))
            && pe.HCR_EL2_TGE.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))
                ? Data.valueOf(TypeDefs.BIT, 1)
                : Data.valueOf(TypeDefs.BIT, 0));

    // The return address is the PC as loaded at this point.
    vars.preferred_exception_return.access().store(pe.PC.access().load());
    vars.vect_offset.access().store(Data.valueOf(TypeDefs.DWORD, 0));

    new ExceptionSyndrome(
        new Immediate(Data.valueOf(TypeDefs.Exception, 0)))
            .execute(pe, vars);

    // Must come after the ExceptionSyndrome call, which is what fills exceptionSyndromeValue for
    // this copy.
    vars.exception_to_raise.access().store(vars.exceptionSyndromeValue.access().load());

    // Chooses the target level: above EL1 (PSTATE_EL 2 or 3) the exception stays at the current
    // level, otherwise route_to_el2 picks 2 or 1. For example, non-secure EL0 with EL2 present and
    // TGE set gives route_to_el2 = 1 and target 2. EL1 always gets target 1 because the routing
    // test requires EL0.
    if (pe.PSTATE_EL.access().load().compareTo(Data.valueOf(Type.CARD(2), 1)) > 0) {
      new TakeException(new Immediate(pe.PSTATE_EL.access()),
          new Immediate(vars.exception_to_raise.access()),
          new Immediate(vars.preferred_exception_return.access()),
          new Immediate(vars.vect_offset.access())).execute(pe, vars);
    } else {
      if (vars.route_to_el2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
        new TakeException(new Immediate(Data.valueOf(Type.CARD(2), 2)),
            new Immediate(vars.exception_to_raise.access()),
            new Immediate(vars.preferred_exception_return.access()),
            new Immediate(vars.vect_offset.access())).execute(pe, vars);

      } else {
        new TakeException(new Immediate(Data.valueOf(Type.CARD(2), 1)),
            new Immediate(vars.exception_to_raise.access()),
            new Immediate(vars.preferred_exception_return.access()),
            new Immediate(vars.vect_offset.access())).execute(pe, vars);
      }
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
