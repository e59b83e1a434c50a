/*
 * Resets the processing element. It enters the highest implemented exception level and resets
 * control, general, SIMD/FP, special and external debug registers. It then branches to the reset
 * address held in that level's RVBAR. The same EL3, then EL2, then EL1 priority chooses both the
 * starting level and the RVBAR, so the two always agree. cold_reset is only passed through to the
 * control and debug register resets.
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

public final class TakeReset extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "TakeReset", TakeReset.class, null);
      // cold_reset is a single bit.
      addArgument("cold_reset", TypeDefs.BIT);
    }
  
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      Immediate cold_reset = (Immediate) getArgument("cold_reset", args);
      return new TakeReset(cold_reset);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate cold_reset;

  public TakeReset(Immediate cold_reset) {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.cold_reset = cold_reset;
    addArgument("cold_reset", cold_reset);
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;

    pe.PSTATE_nRW.access().store(Data.valueOf(TypeDefs.BIT, 0 /* 0b0 */));
    // The highest level present wins. For example, HaveEL_EL3=0 and HaveEL_EL2=1 select EL 2. EL1
    // is the fallback without any test.
    if (pe.HaveEL_EL3.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      pe.PSTATE_EL.access().store(Data.valueOf(Type.CARD(2), 3 /* 0b11 */));
    } else if (pe.HaveEL_EL2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      pe.PSTATE_EL.access().store(Data.valueOf(Type.CARD(2), 2 /* 0b10 */));
    } else {
      pe.PSTATE_EL.access().store(Data.valueOf(Type.CARD(2), 1 /* 0b01 */));
    }

    // Control registers are reset after PSTATE_EL is set, so that reset runs with the chosen level
    // already in place.
    new ResetControlRegisters(cold_reset).execute(pe, vars);

    pe.PSTATE_SP.access().store(Data.valueOf(TypeDefs.BIT, 1 /* 0b1 */));
    // DAIF set to 15 sets all four mask bits.
    pe.PSTATE_DAIF.access().store(Data.valueOf(Type.CARD(4), 15 /* 0b1111 */));
    pe.PSTATE_SS.access().store(Data.valueOf(TypeDefs.BIT, 0 /* 0b0 */));
    pe.PSTATE_IL.access().store(Data.valueOf(TypeDefs.BIT, 0 /* 0b0 */));
    new ResetGeneralRegisters().execute(pe, vars);
    new ResetSIMDFPRegisters().execute(pe, vars);
    new ResetSpecialRegisters().execute(pe, vars);
    new ResetExternalDebugRegisters(cold_reset).execute(pe, vars);

    // The same priority chain as above, so rv is the reset base of the level just entered.
    if (pe.HaveEL_EL3.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      vars.rv.access().store(pe.RVBAR_EL3.access().load());
    } else if (pe.HaveEL_EL2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      vars.rv.access().store(pe.RVBAR_EL2.access().load());
    } else {
      vars.rv.access().store(pe.RVBAR_EL1.access().load());
    }
    // The assertion requires bits 63..48 and bits 1..0 of rv to be zero. For example, 0x1000
    // passes and 0x1002 fails. The 48-bit bound is fixed here, although the message text names
    // PAMax.
    Execution.assertion(vars.rv.access().bitField(63, 48).load().equals(Data.valueOf(Type.CARD(16), 0)) && vars.rv.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2), 0 /* 0b00 */)), "IsZero(rv<63:PAMax()>) && IsZero(rv<1:0>)");
    // The branch target is rv, and the second operand is a 3-bit constant 6.
    new BranchTo(new Immediate(vars.rv.access()), new Immediate(Data.valueOf(Type.CARD(3), 6 /* 0b110 */))).execute(pe, vars);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

  public void decode(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }
}
