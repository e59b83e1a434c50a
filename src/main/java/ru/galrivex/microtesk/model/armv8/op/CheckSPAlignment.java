/*
 * Raises SPAlignmentFault when stack alignment checking is on for the current EL and the stack
 * pointer is not 16-byte aligned. At EL 0 the enable bit comes straight from SCTLR_EL1_SA0. At any
 * other EL it comes from current_SCTLR, which get_SCTLR1 fills. get_SP must run before the final
 * test because it supplies current_SP.
 */
package ru.galrivex.microtesk.model.armv8.op;

import static ru.galrivex.microtesk.model.IsaPrimitiveKind.OP;
import static ru.galrivex.microtesk.model.data.Type.CARD;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class CheckSPAlignment extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(OP, "CheckSPAlignment", CheckSPAlignment.class, null);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new CheckSPAlignment();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public CheckSPAlignment() {
    this.modifier = Primitive.Modifier.INTERNAL;
  }

  public void action(
      final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // EL 0 has its own SA0 control and skips get_SCTLR1 entirely.
    if(pe.PSTATE_EL.access().load().equals(Data.valueOf(CARD(2), 0)))
    {
    	vars.stack_align_check.access().store(pe.SCTLR_EL1_SA0.access().load());
    }
    else
    {
    	new get_SCTLR1().execute(pe, vars);

    	// SA is Bit 3 in SCTLR_EL1,SCTLR_EL1.SA0 bit 4
    	vars.stack_align_check.access().store(vars.current_SCTLR.access().bitField(3,3).load());
    }

    new get_SP().execute(pe, vars);

    // Nonzero low four bits mean SP is not a multiple of 16. For example, SP 0x1008 has low bits 8
    // and faults, while 0x1010 has 0 and passes.
    if(vars.stack_align_check.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) && !vars.current_SP.access().bitField(3, 0).load().equals(Data.valueOf(CARD(4), 0)))
    {
    	new SPAlignmentFault().execute(pe, vars);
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
