/*
 * Restores processor state from a saved status word passed as the spsr argument. action first runs
 * SynchronizeContext, DebugExceptionReturnSS and IllegalExceptionReturn with the same spsr. The
 * last two leave their results in shared temporaries (debugExceptionReturnSSValue,
 * illegalExceptionReturnValue), and action reads each one right after the call that fills it, so
 * the order of these calls matters. Each PSTATE field is then written from a fixed bit range of
 * spsr.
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class SetPSTATEFromPSR extends IsaPrimitive
{
  /**
   * Describes the operation to the model as one argument named spsr of type WORD; create builds an
   * instance from an argument map keyed by that name.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "SetPSTATEFromPSR", SetPSTATEFromPSR.class, null);
      addArgument("spsr", TypeDefs.WORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // The cast throws ClassCastException if the map holds anything other than an Immediate under
      // spsr.
      final Immediate spsrArg = (Immediate)getArgument("spsr", args);
      return new SetPSTATEFromPSR(spsrArg);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate spsr;

  public SetPSTATEFromPSR(Immediate spsr)
  {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.spsr = spsr;
    // The name registered here must match the one Info declares, because create looks the argument
    // up by that name.
    this.addArgument("spsr", spsr);
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars tmps = (TempVars)tempVars;

    (new SynchronizeContext()).execute(pe, tmps);

    (new DebugExceptionReturnSS(this.spsr)).execute(pe, tmps);

    // Reads the temporary filled by the DebugExceptionReturnSS call just above; moving this line
    // before that call would store a stale value.
    pe.PSTATE_SS.access().store(tmps.debugExceptionReturnSSValue.access().load());


    (new IllegalExceptionReturn(this.spsr)).execute(pe, tmps);

    // When the illegal-return flag is 1, IL is forced to 1 and nRW, EL and SP keep their current
    // values. Otherwise IL comes from spsr bit 20 and the mode fields are taken from spsr.
    if(tmps.illegalExceptionReturnValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
      pe.PSTATE_IL.access().store(Data.valueOf(TypeDefs.BIT, 1));
    else
    {
      //from: PSTATE.IL = SPSR_ELx.IL;
      pe.PSTATE_IL.access().store(spsr.access().bitField(20, 20).load());

      //from: PSTATE.nRW = '0';
      pe.PSTATE_nRW.access().store(Data.valueOf(TypeDefs.BIT, 0));

      //from: PSTATE.EL = SPSR_ELx.M<3:2>;
      pe.PSTATE_EL.access().store(spsr.access().bitField(3, 2).load());

      //from: PSTATE.SP = SPSR_ELx.SP;
      pe.PSTATE_SP.access().store(spsr.access().bitField(0, 0).load());
    }

    if(pe.PSTATE_IL.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
    {
      if(pe.PSTATE_nRW.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
      {
        ;
      }

      ;

    }

    //from: PSTATE.<N,Z,C,V> = SPSR_ELx.<N,Z,C,V>;
    pe.PSTATE_NZCV.access().store(spsr.access().bitField(31, 28).load());

    //from: PSTATE.<D,A,I,F> = SPSR_ELx.<D,A,I,F>;
    pe.PSTATE_DAIF.access().store(spsr.access().bitField(9, 6).load());

    // NZCV (bits 31..28), DAIF (bits 9..6), PAN and UAO are copied from spsr whether or not the
    // return was illegal; for example, spsr 0x00400000 sets PAN to 1 and UAO to 0.
    pe.PSTATE_PAN.access().store(spsr.access().bitField(22, 22).load());
    pe.PSTATE_UAO.access().store(spsr.access().bitField(23, 23).load());
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars tmps = (TempVars)tempVars;
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars tmps = (TempVars)tempVars;
  }
}
