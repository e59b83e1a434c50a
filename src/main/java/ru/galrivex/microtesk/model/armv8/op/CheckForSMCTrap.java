/*
 * Routes a secure monitor call to EL2 when the hypervisor TSC control asks for it. It computes
 * route_to_el2 from the EL2 presence flag, the security state left by IsSecure, TSC and the
 * current EL. Only when that flag is 1 does it build a syndrome carrying imm16 and pass it, with
 * the return address and vector offset, to TakeException with target 2. The immediates given to
 * TakeException wrap accesses to the shared vars, so those vars must be filled before the call.
 */
package ru.galrivex.microtesk.model.armv8.op;

import static ru.galrivex.microtesk.model.IsaPrimitiveKind.OP;
import static ru.galrivex.microtesk.model.data.Type.CARD;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class CheckForSMCTrap extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(OP, "CheckForSMCTrap", CheckForSMCTrap.class, null);
      addArgument("imm16", TypeDefs.HWORD);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate imm16 = (Immediate) getArgument("imm16", args);
      return new CheckForSMCTrap(imm16);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate imm16;

  /**
   * imm16 is kept both as a field read by action and as a named argument of this instance.
   */
  public CheckForSMCTrap(final Immediate imm16) {
    this.modifier = Primitive.Modifier.INTERNAL;

    this.imm16 = imm16;

    addArgument("imm16", imm16);
  }

  public void action(
      final ProcessingElement procElem,
      final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    new IsSecure().execute(pe, vars);

    // Routing happens only from EL 0 or EL 1. For example, non-secure EL 1 with EL2 present and
    // TSC 1 gives 1. The same state at EL 2 gives 0, and nothing else in action runs.
    vars.route_to_el2.access().store(
    	    pe.HaveEL_EL2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))
	    &&
	    vars.isSecureValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))
	    &&
	    pe.HCR_EL2_TSC.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))
	    &&
	    (pe.PSTATE_EL.access().load().equals(Data.valueOf(CARD(2), 0))
	      ||
	     pe.PSTATE_EL.access().load().equals(Data.valueOf(CARD(2), 1))
	    )
	    ? Data.valueOf(TypeDefs.BIT, 1)
	    : Data.valueOf(TypeDefs.BIT, 0));


    if (vars.route_to_el2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))){
    	        // The preferred return address is the current PC, unchanged.
    	        vars.preferred_exception_return.access().store(pe.PC.access().load());
    	        vars.vect_offset.access().store(Data.valueOf(TypeDefs.DWORD, 0));
    	        new ExceptionSyndrome(new Immediate(Data.valueOf(TypeDefs.Exception, 12))).execute(pe, vars);
    	        // The whole syndrome is copied first, and then bits 20..5, a 16-bit field matching
    	        // the HWORD imm16, are overwritten. Reversing these two stores would lose imm16.
    	        vars.exception_to_raise.access().store(vars.exceptionSyndromeValue.access().load());
    	        vars.exception_to_raise.access().bitField(20, 5).store(imm16.access().load());
    	        new TakeException( new Immediate(Data.valueOf(CARD(2), 2)), new Immediate(vars.exception_to_raise.access()),
    	        	               new Immediate(vars.preferred_exception_return.access()), new Immediate(vars.vect_offset.access())).execute(pe, vars);
    	    }

  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
