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
 * Enters a target exception level while in debug state. First it checks that the level exists and
 * is not below the current one. Then it traces and reports the exception record and resets the
 * PSTATE and register state. The helper operations pass results through the temporary variables.
 * HaveEL fills haveELValue for the assertion. ELIsInHost and get_SCTLR1 fill elIsInHostValue and
 * current_SCTLR for the PAN test. Each helper must therefore run before the line that reads its
 * result.
 */
public final class TakeExceptionInDebugState extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "TakeExceptionInDebugState", TakeExceptionInDebugState.class, null);
      // target_el is a 2-bit unsigned level, so it can range from 0 to 3.
      addArgument("target_el", Type.CARD(2));
      addArgument("exc", TypeDefs.ExceptionRecord);
    }
  
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      Immediate target_el = (Immediate) getArgument("target_el", args);
      Immediate exc = (Immediate) getArgument("exc", args);
      return new TakeExceptionInDebugState(target_el, exc);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate target_el;
  public final Immediate exc;

  public TakeExceptionInDebugState(Immediate target_el, Immediate exc) {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.target_el = target_el;
    this.exc = exc;
    addArgument("target_el", target_el);
    addArgument("exc", exc);
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;

    // HaveEL writes its answer to vars.haveELValue, which the assertion on the next line reads.
    new HaveEL(target_el).execute(pe, vars);
    // Both checks must hold. For example, target 2 from EL 1 passes, and target 1 from EL 2 fails
    // the comparison.
    Execution.assertion(vars.haveELValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) && target_el.access().load().compareTo(pe.PSTATE_EL.access().load()) >= 0, "HaveEL(target_el) && UInt(target_el) >= UInt(PSTATE.EL)");
    // The trace reads fixed bit ranges of the record as unsigned values: type 4..0, syndrome
    // 29..5, vaddress 93..30, ipavalid 94, and ipaddress 146..95. A change to the ExceptionRecord
    // layout must be matched in these ranges.
    Execution.trace("TakeExceptionInDebugState: {type=0x%x, syndrome=0x%x, vaddress=0x%x, ipavalid=0x%x, ipaddress=0x%x}", new Object[] {exc.access().bitField(4, 0).load().bigIntegerValue(false),exc.access().bitField(29, 5).load().bigIntegerValue(false),exc.access().bitField(93, 30).load().bigIntegerValue(false),exc.access().bitField(94, 94).load().bigIntegerValue(false),exc.access().bitField(146, 95).load().bigIntegerValue(false)});
    // The exception is reported before PSTATE changes, using the original exc and target_el.
    new ReportException(exc, target_el).execute(pe, vars);

    // The new level is stored first. ELIsInHost and the PAN test below read PSTATE_EL and so see
    // target_el.
    pe.PSTATE_EL.access().store(target_el.access().load());
    pe.PSTATE_nRW.access().store(Data.valueOf(TypeDefs.BIT, 0 /* 0b0 */));
    pe.PSTATE_SP.access().store(Data.valueOf(TypeDefs.BIT, 1 /* 0b1 */));
    // SPSR, ELR, DLR_EL0 and DSPSR_EL0 are all zeroed, and SS, DAIF and IL are all cleared. These
    // writes run after PSTATE_EL already holds target_el.
    new set_SPSR(new Immediate(Data.valueOf(TypeDefs.WORD, 0))).execute(pe, vars);
    new set_ELR(new Immediate(Data.valueOf(TypeDefs.DWORD, 0))).execute(pe, vars);
    pe.PSTATE_SS.access().store(Data.valueOf(TypeDefs.BIT, 0 /* 0b0 */));
    pe.PSTATE_DAIF.access().store(Data.valueOf(Type.CARD(4), 0 /* 0b0000 */));
    pe.DLR_EL0.access().store(Data.valueOf(TypeDefs.DWORD, 0));
    pe.DSPSR_EL0.access().store(Data.valueOf(TypeDefs.SPSR_EL_gen, 0));

    pe.PSTATE_IL.access().store(Data.valueOf(TypeDefs.BIT, 0 /* 0b0 */));

    // Both calls use the new level. Their results, elIsInHostValue and current_SCTLR, feed the PAN
    // condition just below.
    new ELIsInHost(new Immediate(pe.PSTATE_EL.access())).execute(pe, vars);
    new get_SCTLR1().execute(pe, vars);
    // PAN is set only at EL1 or in host, and only when bit 23 (SPAN) of the current SCTLR is 0.
    // Otherwise PAN keeps its earlier value.
    if ((pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 1)) || vars.elIsInHostValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) && vars.current_SCTLR.access().bitField(23, 23).load().equals(Data.valueOf(TypeDefs.BIT, 0 /* 0b0 */))) {
      pe.PSTATE_PAN.access().store(Data.valueOf(TypeDefs.BIT, 1 /* 0b1 */));
    }

    // ERR is set before UpdateEDSCRFields runs, so that update sees the new ERR value.
    pe.EDSCR_ERR.access().store(Data.valueOf(TypeDefs.BIT, 1 /* 0b1 */));
    new UpdateEDSCRFields().execute(pe, vars);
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
