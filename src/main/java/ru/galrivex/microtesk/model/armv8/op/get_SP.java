/*
 * Picks the stack pointer register that the current PSTATE selects and copies it into the
 * temporaries current_SP and current_WSP. The operation takes no arguments: action reads PSTATE_SP
 * and PSTATE_EL straight from the PE, and init and decode do nothing.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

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
 * Resolves the stack pointer in use into current_SP, and its low 32 bits into current_WSP.
 */
public final class get_SP extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP, "get_SP",
             get_SP.class, null);
    }
    /**
     * Info declares no arguments, so the map is ignored.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> _args)
    {
      return new get_SP();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();


  /**
   * Marked internal like the other helpers here, and it holds no state, so each call reads the PE
   * afresh.
   */
  public get_SP()
  {
    modifier = Primitive.Modifier.INTERNAL;

  }


  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    {
      // A PSTATE_SP of 0 selects SP_EL0 at every exception level, so this test has to come before
      // the level checks.
      if( pe.PSTATE_SP.access().load().equals( Data.valueOf( TypeDefs.BIT, 0 ))) {
        vars.current_SP.access().store( pe.SP_EL0.access().load() );
      } else if( pe.PSTATE_EL.access().load().equals( Data.valueOf( Type.CARD( 2 ), 0 ))) {
        // Reached only when PSTATE_SP is 1; at level 0 SP_EL0 is still the choice, so this branch
        // and the one above store the same register.
        vars.current_SP.access().store( pe.SP_EL0.access().load() );
      } else if( pe.PSTATE_EL.access().load().equals( Data.valueOf( Type.CARD( 2 ), 1 ))) {
        // For example, PSTATE_SP 1 with PSTATE_EL 1 stores SP_EL1.
        vars.current_SP.access().store( pe.SP_EL1.access().load() );
      } else if( pe.PSTATE_EL.access().load().equals( Data.valueOf( Type.CARD( 2 ), 2 ))) {
        vars.current_SP.access().store( pe.SP_EL2.access().load() );
      } else {
        // Catches any level other than 0, 1 and 2; with PSTATE_SP 1 and level 3 this stores
        // SP_EL3.
        vars.current_SP.access().store( pe.SP_EL3.access().load() );
      }

      // Derived after the selection so it always matches current_SP. For example,
      // 0x0000_0001_8000_0010 gives 0x8000_0010.
      vars.current_WSP.access().store( vars.current_SP.access().bitField(
          31, 0
      ).load());
    }
  }

  /**
   * Nothing to prepare, because the operation keeps no fields of its own.
   */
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
