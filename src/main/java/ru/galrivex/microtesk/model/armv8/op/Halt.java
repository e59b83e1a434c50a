/*
 * Models entry into a halted debug state: it signals an event, saves the current PC and a PSR
 * image, sets EDSCR control bits, clears several PSTATE fields and finally records the 6-bit
 * reason in EDSCR_STATUS. Helper primitives such as IsSecure, GetPSRFromPSTATE and
 * ExternalSecureInvasiveDebugEnabled return their results through fields of the shared TempVars,
 * so each is executed just before the field it fills is read. The order matters: PSTATE_SS is
 * copied before it is cleared, and UpdateEDSCRFields runs only after EDSCR_STATUS holds the
 * reason.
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
 * Auxiliary ISA primitive to halt instruction execution.
 */
public final class Halt extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
          IsaPrimitiveKind.OP,
          "Halt",
          Halt.class,
          null
      );

      addArgument("reason", Type.CARD(6));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate reason = (Immediate)getArgument("reason", args);
      return new Halt(reason);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate reason;

  public Halt(Immediate reason) {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.reason = reason;

    addArgument("reason", reason);
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    new CTI_SignalEvent(new Immediate(Data.valueOf(TypeDefs.BYTE, 0))).execute(pe, vars);

    pe.DLR_EL0.access().store(pe.PC.access().load());
    // GetPSRFromPSTATE leaves its result in vars.getPSRFromPSTATEValue, which the next line reads
    // and zero-extends to 64 bits before storing it in DSPSR_EL0.
    new GetPSRFromPSTATE().execute(pe, vars);
    pe.DSPSR_EL0.access().store(Data.zeroExtend(TypeDefs.DWORD, vars.getPSRFromPSTATEValue.access().load()));

    // Bit 21 of the 64-bit copy is overwritten with PSTATE_SS, read here before it is zeroed
    // further down.
    pe.DSPSR_EL0.access().bitField(21, 21).store(pe.PSTATE_SS.access().load());

    pe.EDSCR_ITE.access().store(Data.valueOf(TypeDefs.BIT, 1));
    pe.EDSCR_ITO.access().store(Data.valueOf(TypeDefs.BIT, 0));

    new IsSecure().execute(pe, vars);

    // Secure state always clears SDD; otherwise, with EL3 implemented, SDD becomes the inverse of
    // the external secure invasive debug result (1 gives 0, 0 gives 1); without EL3 the code only
    // asserts on the existing value.
    if (vars.isSecureValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
      pe.EDSCR_SDD.access().store(Data.valueOf(TypeDefs.BIT, 0));
    else if (pe.HaveEL_EL3.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      new ExternalSecureInvasiveDebugEnabled().execute(pe, vars);
      pe.EDSCR_SDD.access().store(vars.externalSecureInvasiveDebugEnabledValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ? Data.valueOf(TypeDefs.BIT, 0) : Data.valueOf(TypeDefs.BIT, 1));
    }
    else
      Execution.assertion(pe.EDSCR_SDD.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)), "EDSCR_HDD == '1'");

    pe.EDSCR_MA.access().store(Data.valueOf(TypeDefs.BIT, 0));
    pe.PSTATE_SS.access().store(Data.valueOf(TypeDefs.BIT, 0));
    pe.PSTATE_DAIF.access().store(Data.valueOf(Type.CARD(4), 0));
    pe.PSTATE_IL.access().store(Data.valueOf(TypeDefs.BIT, 0));
    new StopInstructionPrefetchAndEnableITR().execute(pe, vars);
    // The reason is stored before UpdateEDSCRFields runs so that step sees the new status.
    pe.EDSCR_STATUS.access().store(reason.access().load());
    new UpdateEDSCRFields().execute(pe, vars);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

  @Override
  public void decode(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }
}
