/*
 * Copies the low 32 bits of the saved program status register for the exception level in PSTATE_EL
 * into vars.current_SPSR. Unlike the getters that take a regime argument, it has no arguments and
 * reads the level directly from processor state. init and decode do no work.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class get_SPSR extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP, "get_SPSR",
             get_SPSR.class, null);
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> _args)
    {
      return new get_SPSR();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();


  public get_SPSR()
  {
    modifier = Primitive.Modifier.INTERNAL;

  }


  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    {
      // Checks that the current level is not 0, with the quoted message on failure; it comes first
      // because the branches below cover only SPSR_EL1 to SPSR_EL3, and the else would otherwise
      // read SPSR_EL3 at level 0.
      Execution.assertion(!pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 0)), "get_SPSR().assert EL!=0");
      // Levels 1 and 2 pick their own register, and any other level that passed the assertion
      // falls to the else and uses SPSR_EL3. bitField(31, 0) keeps bits 31 down to 0, so at level
      // 2 only the lower 32 bits of SPSR_EL2 are stored.
      if (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 1)))
        vars.current_SPSR.access().store(pe.SPSR_EL1.access().bitField(31, 0).load());
      else if (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 2)))
        vars.current_SPSR.access().store(pe.SPSR_EL2.access().bitField(31, 0).load());
      else
        vars.current_SPSR.access().store(pe.SPSR_EL3.access().bitField(31, 0).load());
    }
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    {
    }
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    {
    }
  }
}
