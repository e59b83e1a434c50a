/*
 * Performs an exception return: it restores PSTATE from spsr, clears the local exclusive monitor
 * for this processor, sets the event register, then branches to the return address. The address is
 * copied into vars.local_new_pc and may have its low bits cleared there before the branch. The
 * new_pc argument itself is left untouched, and both values appear in the trace.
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

public final class ExceptionReturn extends IsaPrimitive {
  /**
   * Declares new_pc and spsr with their types; create reads them from the map under those names
   * and casts each to Immediate.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ExceptionReturn", ExceptionReturn.class, null);

      addArgument("new_pc", TypeDefs.DWORD);
      addArgument("spsr", TypeDefs.WORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate new_pc = (Immediate) getArgument("new_pc", args);
      final Immediate spsr   = (Immediate) getArgument("spsr"  , args);

      return new ExceptionReturn(new_pc, spsr);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  // Parameters
  public final Immediate new_pc;
  public final Immediate spsr;

  public ExceptionReturn(Immediate new_pc, Immediate spsr) {
    super();
    modifier = ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive.Modifier.INTERNAL;
    this.new_pc = new_pc;
    this.spsr = spsr;
    addArgument("new_pc", new_pc);
    addArgument("spsr", spsr);
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    // Working on a copy lets the alignment below clear low bits without changing the new_pc
    // argument.
    vars.local_new_pc.access().store(new_pc.access().load());
    // PSTATE is restored before the checks below, so PSTATE_IL is read after SetPSTATEFromPSR has
    // run.
    new SetPSTATEFromPSR(spsr).execute(pe, vars);
    new ClearExclusiveLocal(new Immediate(pe.processorID.access())).execute(pe, vars);

    new EventRegisterSet().execute(pe, vars);
    // Align the return address when returning to AArch32 state
    if ((spsr.access().bitField(4, 4).load().equals(Data.valueOf(Type.CARD(1), 1))) && pe.PSTATE_IL.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
      // With spsr bit 5 set, only bit 0 is cleared; otherwise bits 1:0 are cleared, so 0x1003
      // becomes 0x1002 or 0x1000 respectively.
      if (spsr.access().bitField(5, 5).load().equals(Data.valueOf(Type.CARD(1), 1))) {
        vars.local_new_pc.access().bitField(0, 0).store(Data.valueOf(Type.CARD(1), 0));
      } else {
        vars.local_new_pc.access().bitField(1, 0).store(Data.valueOf(Type.CARD(2), 0));
      }
    }
    Execution.trace("Exception return: new_pc (ELR) = 0x%x; local_new_pc = 0x%x", new_pc.access().load().bigIntegerValue(false), vars.local_new_pc.access().load().bigIntegerValue(false));
    // The branch takes the possibly aligned local copy rather than new_pc.
    new BranchTo(new Immediate(vars.local_new_pc.access()), new Immediate(Data.valueOf(Type.CARD(3), 1))).execute(pe, vars);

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
