/*
 * Raises an exception for an instruction fault at a virtual address. It first computes two routing
 * flags, route_to_el3 and route_to_el2, from the processor configuration and the fault record. It
 * then records the current PC as the return address and a vector offset of 0. Next it builds a
 * syndrome through AbortSyndrome and calls TakeException at level 3, 2 or 1. Sub-operations pass
 * results through shared temporaries, so each one runs before its temporary is read.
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

public final class InstructionAbort extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "InstructionAbort", InstructionAbort.class, null);
      // vaddress is handed to AbortSyndrome. The fault record goes to IsExternalAbort and
      // AbortSyndrome, and its bit 66 also feeds the EL2 routing test.
      addArgument("vaddress", TypeDefs.DWORD);
      addArgument("fault", TypeDefs.FaultRecord);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate vaddress = (Immediate) getArgument("vaddress", args);
      final Immediate fault = (Immediate) getArgument("fault", args);
      return new InstructionAbort(vaddress, fault);
    }
  }

  // generated constant
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate vaddress;
  public final Immediate fault;

  // generated constructor
  public InstructionAbort(

      final Immediate vaddress,

      final Immediate fault) {

    this.modifier = Primitive.Modifier.INTERNAL;

    this.vaddress = vaddress;
    this.fault = fault;

    this.addArgument("vaddress", vaddress);
    this.addArgument("fault", fault);

  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Fills isExternalAbortValue, which the EL3 routing test reads next.
    new IsExternalAbort(fault).execute(pe, vars);


    // Reset to 0 because only the matching case stores 1. Without the reset, a 1 left in the
    // shared temporary by an earlier run could remain.
    vars.route_to_el3.access().store(Data.valueOf(TypeDefs.BIT, 0));
        // Routes to EL3 only when EL3 exists, SCR_EL3_EA is 1 and the fault is an external abort.
        if (pe.HaveEL_EL3.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))
            && pe.SCR_EL3_EA.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))
            && vars.isExternalAbortValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))
            )
          vars.route_to_el3.access().store(Data.valueOf(TypeDefs.BIT, 1));

        // Fills isSecureValue, which the EL2 routing test reads.
        IsSecure is_secure = new IsSecure();
        is_secure.execute(pe, vars);

    vars.route_to_el2.access().store(Data.valueOf(TypeDefs.BIT, 0));
        // Requires EL2 present, non-secure state, current level 0 or 1, and either HCR_EL2_TGE set
        // or bit 66 of the fault set. For example, level 1 with TGE 0 and bit 66 set gives
        // route_to_el2 = 1.
        if (pe.HaveEL_EL2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))
            && vars.isSecureValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))
            && (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 0)) || pe.PSTATE_EL
                .access().load().equals(Data.valueOf(Type.CARD(2), 1)))
            && (pe.HCR_EL2_TGE.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ||
                fault.access().bitField(66, 66).load().equals(Data.valueOf(TypeDefs.BIT,1))))
          vars.route_to_el2.access().store(Data.valueOf(TypeDefs.BIT, 1));

    

    // The PC is captured before TakeException runs, so the return address is the one current when
    // the abort occurred.
    vars.preferred_exception_return.access().store(pe.PC.access().load());
    // All three targets below use this same offset of 0.
    vars.vect_offset.access().store(Data.valueOf(TypeDefs.DWORD, 0));


    // The exception type value 14 is wrapped as an immediate. The syndrome result lands in
    // abortSyndromeValue.
    new AbortSyndrome(new Immediate(
        Data.valueOf(TypeDefs.Exception, 14)),fault,vaddress).execute(pe, vars);
   
    
    // The syndrome is copied into exception_to_raise, and the TakeException calls wrap that
    // temporary's location.
    vars.exception_to_raise.access().store(vars.abortSyndromeValue.access().load());
    // Level 3 wins when the current level is 3 or route_to_el3 is set, even if route_to_el2 is
    // also set. Otherwise level 2 is chosen when the current level is 2 or route_to_el2 is set,
    // and else level 1. For example, level 0 with only route_to_el2 set goes to level 2.
    if (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 3))
        || vars.route_to_el3.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
      new TakeException(new Immediate(Data.valueOf(Type.CARD(2), 3)), 
          new Immediate(vars.exception_to_raise.access()),
          new Immediate(vars.preferred_exception_return.access()),
          new Immediate(vars.vect_offset.access())
          ).execute(pe, vars);
    else if (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 2))
             || vars.route_to_el2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
           new TakeException(new Immediate(Data.valueOf(Type.CARD(2), 2)), 
              new Immediate(vars.exception_to_raise.access()),
              new Immediate(vars.preferred_exception_return.access()),
              new Immediate(vars.vect_offset.access())
              ).execute(pe, vars);
    else
      
           new TakeException(new Immediate(Data.valueOf(Type.CARD(2), 1)), 
              new Immediate(vars.exception_to_raise.access()),
              new Immediate(vars.preferred_exception_return.access()),
              new Immediate(vars.vect_offset.access())
              ).execute(pe, vars);

  }

  /**
   * init and decode only cast the temporaries and have no effect.
   */
  @Override
  public void init(final TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  public void decode(final TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
