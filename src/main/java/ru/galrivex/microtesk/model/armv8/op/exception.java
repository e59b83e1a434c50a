/*
 * Models taking an exception on the ARMv8 processing element. action reads the pending exception
 * from the PE fields exc_target_el, exc_record, exc_vect_offset and
 * exc_preferred_exception_return, so those must be set before it runs, and it updates PSTATE,
 * SPSR, ELR and the PC. It checks the target level and adjusts the vector offset, then snapshots
 * PSTATE as a PSR value before any PSTATE bit changes. It then switches to the target level,
 * records a coverage mark naming the vector, and branches to VBAR plus the offset.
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

public final class exception extends IsaPrimitive {
  /**
   * create ignores the argument map because the op has no operands; every input comes from PE
   * state.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "exception", exception.class,null);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new exception();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public exception() {
    super();
    modifier=Primitive.Modifier.INTERNAL;
  }

  @Override
  public void action(ProcessingElement processing_element_, TemporaryVariables temps) {
    PE pe=(PE) processing_element_;
    TempVars vars=(TempVars) temps;

    {
      (new HaveEL(new Immediate(pe.exc_target_el.access()))).execute(pe,vars);
      // The target level must be implemented and must not be below the current EL. HaveEL leaves
      // its answer in vars.haveELValue, so it has to run before this check.
      Execution.assertion(((vars.haveELValue.access().load().equals(Data.valueOf(TypeDefs.BIT,1)))&&(pe.exc_target_el.access().load().compareTo(pe.PSTATE_EL.access().load())>=0)),"HaveEL(target_el) && UInt(target_el) >= UInt(PSTATE.EL)");
      // Record layout as traced: type in bits 4..0, syndrome in 29..5, vaddress in 93..30,
      // ipavalid in bit 94 and ipaddress in 146..95.
      Execution.trace("TakeException: {type=0x%x, syndrome=0x%x, vaddress=0x%x, ipavalid=0x%x, ipaddress=0x%x}",pe.exc_record.access().bitField(4,0).load().bigIntegerValue(false),pe.exc_record.access().bitField(29,5).load().bigIntegerValue(false),pe.exc_record.access().bitField(93,30).load().bigIntegerValue(false),pe.exc_record.access().bitField(94,94).load().bigIntegerValue(false),pe.exc_record.access().bitField(146,95).load().bigIntegerValue(false));
      // The offset is adjusted in place on the shared PE field. It gets +0x400 when moving to a
      // higher level, otherwise +0x200 when PSTATE.SP is 1, and is otherwise left as it is.
      if((pe.exc_target_el.access().load().compareTo(pe.PSTATE_EL.access().load())>0)){{{pe.exc_vect_offset.access().store(pe.exc_vect_offset.access().load().add(Data.valueOf(TypeDefs.DWORD,0x400)));}}}else{if((pe.PSTATE_SP.access().load().equals(Data.valueOf(TypeDefs.BIT,1)))){{{pe.exc_vect_offset.access().store(pe.exc_vect_offset.access().load().add(Data.valueOf(TypeDefs.DWORD,0x200)));}}}}
      (new GetPSRFromPSTATE()).execute(pe,vars);
      // GetPSRFromPSTATE has to run before this store and the EL, nRW and SP stores below, so the
      // PSR later written to SPSR reflects the state before the exception.
      pe.PSTATE_UAO.access().store(Data.valueOf(TypeDefs.BIT,0));
      // Exception types 25 and 26 skip ReportException. Every other type hands the record and
      // target level to it while PSTATE.EL still holds the old level.
      if((!pe.exc_record.access().bitField(4,0).load().equals(Data.valueOf(TypeDefs.Exception,25))&&!pe.exc_record.access().bitField(4,0).load().equals(Data.valueOf(TypeDefs.Exception,26)))){(new ReportException(new Immediate(pe.exc_record.access()),new Immediate(pe.exc_target_el.access()))).execute(pe,vars);}
      // From here PSTATE describes the new level: EL becomes the target, nRW is forced to 0 and SP
      // to 1.
      pe.PSTATE_EL.access().store(pe.exc_target_el.access().load());
      pe.PSTATE_nRW.access().store(Data.valueOf(TypeDefs.BIT,0));
      pe.PSTATE_SP.access().store(Data.valueOf(TypeDefs.BIT,1));
      (new set_SPSR(new Immediate(vars.getPSRFromPSTATEValue.access()))).execute(pe,vars);
      (new set_ELR(new Immediate(pe.exc_preferred_exception_return.access()))).execute(pe,vars);
      pe.PSTATE_SS.access().store(Data.valueOf(TypeDefs.BIT,0));
      // DAIF gets 0xf, setting all four mask bits; SS and IL are cleared around it.
      pe.PSTATE_DAIF.access().store(Data.valueOf(Type.CARD(4),0xf));
      pe.PSTATE_IL.access().store(Data.valueOf(TypeDefs.BIT,0));
      (new ELIsInHost(new Immediate(pe.PSTATE_EL.access()))).execute(pe,vars);
      (new get_SCTLR1()).execute(pe,vars);
      // PAN is set only when the new level is 1 or runs in host, and bit 23 (SPAN) of the current
      // SCTLR is clear.
      if((((pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2),1))||vars.elIsInHostValue.access().load().equals(Data.valueOf(TypeDefs.BIT,1)))&&vars.current_SCTLR.access().bitField(23,23).load().equals(Data.valueOf(TypeDefs.BIT,0))))){{{pe.PSTATE_PAN.access().store(Data.valueOf(TypeDefs.BIT,1));}}}
      // The coverage mark is chosen from the adjusted offset and the new EL. Offsets 0, 80, 128,
      // 256, 512 and 1024 map to UnallocatedEncoding, IntegerOverflow, IRQ, FIQ, ELSP and LowerEL,
      // suffixed _EL3 or _EL2 at those levels and unsuffixed otherwise; any other offset gives
      // SomeOtherException. The offset already includes the bump, so a zero base taken at the same
      // level with SP=1 becomes 512 and marks ELSP.
      if(pe.exc_vect_offset.access().load().equals(Data.valueOf(TypeDefs.DWORD,0))){if(pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2),3))){Execution.mark("UnallocatedEncoding_EL3");}else{if(pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2),2))){Execution.mark("UnallocatedEncoding_EL2");}else{Execution.mark("UnallocatedEncoding");}}}else{if(pe.exc_vect_offset.access().load().equals(Data.valueOf(TypeDefs.DWORD,80))){if(pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2),3))){Execution.mark("IntegerOverflow_EL3");}else{if(pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2),2))){Execution.mark("IntegerOverflow_EL2");}else{Execution.mark("IntegerOverflow");}}}else{if(pe.exc_vect_offset.access().load().equals(Data.valueOf(TypeDefs.DWORD,128))){if(pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2),3))){Execution.mark("IRQ_EL3");}else{if(pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2),2))){Execution.mark("IRQ_EL2");}else{Execution.mark("IRQ");}}}else{if(pe.exc_vect_offset.access().load().equals(Data.valueOf(TypeDefs.DWORD,256))){if(pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2),3))){Execution.mark("FIQ_EL3");}else{if(pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2),2))){Execution.mark("FIQ_EL2");}else{Execution.mark("FIQ");}}}else{if(pe.exc_vect_offset.access().load().equals(Data.valueOf(TypeDefs.DWORD,512))){if(pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2),3))){Execution.mark("ELSP_EL3");}else{if(pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2),2))){Execution.mark("ELSP_EL2");}else{Execution.mark("ELSP");}}}else{if(pe.exc_vect_offset.access().load().equals(Data.valueOf(TypeDefs.DWORD,1024))){if(pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2),3))){Execution.mark("LowerEL_EL3");}else{if(pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2),2))){Execution.mark("LowerEL_EL2");}else{Execution.mark("LowerEL");}}}else{Execution.mark("SomeOtherException");}}}}}}
      (new get_VBAR1()).execute(pe,vars);
      (new BranchTo(new Immediate(vars.current_VBAR.access().load().add(pe.exc_vect_offset.access().load())),new Immediate(Data.valueOf(Type.CARD(3),0x5)))).execute(pe,vars);
    }
  }

  /**
   * init and decode have no operands to prepare and are empty.
   */
  @Override
  public void init(TemporaryVariables temps) {
    PE pe=null;
    TempVars vars=(TempVars) temps;

    {
    }
  }
  @Override
  public void decode(TemporaryVariables temps) {
    PE pe=null;
    TempVars vars=(TempVars) temps;

    {
    }
  }
}
