/*
 * Restores PSTATE from the saved program status of the current level and then clears a fixed set
 * of flags and registers. After SynchronizeContext, get_SPSR loads the saved value into
 * vars.current_SPSR, and SetPSTATEFromPSR applies it. The flag clears and the zeroing of DLR_EL0
 * and DSPSR_EL0 follow, and UpdateEDSCRFields runs last. The primitive takes no arguments, and
 * init and decode do nothing.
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

public final class DRPSInstruction extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP, "DRPSInstruction", DRPSInstruction.class, null );

    }

    @Override
    public IsaPrimitive create(
        final Map<String, IsaPrimitive> __args )
    {
      return new DRPSInstruction( );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info( );


  public DRPSInstruction()
  {
    modifier = Primitive.Modifier.INTERNAL;
  }

  @Override
  public void action( ProcessingElement procElem, TemporaryVariables tempVars )
  {
    PE pe  = (PE)procElem;
    TempVars vars = (TempVars)tempVars;

    new SynchronizeContext (  ).execute( pe, vars );
    new get_SPSR (  ).execute( pe, vars );
    // get_SPSR must run first, since vars.current_SPSR is read only after it.
    new SetPSTATEFromPSR(new Immediate( vars.current_SPSR.access( )) ).execute( pe, vars );
    pe.PSTATE_N.access( ).store( Data.valueOf( TypeDefs.BIT, 0 ) );
    pe.PSTATE_Z.access( ).store( Data.valueOf( TypeDefs.BIT, 0 ) );
    pe.PSTATE_C.access( ).store( Data.valueOf( TypeDefs.BIT, 0 ) );
    pe.PSTATE_V.access( ).store( Data.valueOf( TypeDefs.BIT, 0 ) );
    pe.PSTATE_SS.access( ).store( Data.valueOf( TypeDefs.BIT, 0 ) );
    pe.PSTATE_D.access( ).store( Data.valueOf( TypeDefs.BIT, 0 ) );
    pe.PSTATE_A.access( ).store( Data.valueOf( TypeDefs.BIT, 0 ) );
    pe.PSTATE_I.access( ).store( Data.valueOf( TypeDefs.BIT, 0 ) );
    pe.PSTATE_F.access( ).store( Data.valueOf( TypeDefs.BIT, 0 ) );
    // DLR_EL0 and DSPSR_EL0 are zeroed, matching the DCPS_GENERAL path.
    pe.DLR_EL0.access( ).store( Data.valueOf( TypeDefs.DWORD, 0 ) );
    pe.DSPSR_EL0.access( ).store( Data.valueOf( TypeDefs.SPSR_EL_gen, 0 ) );
    // Runs after every PSTATE change above.
    new UpdateEDSCRFields (  ).execute( pe, vars );
  }
  public void init ( TemporaryVariables tempVars )
  {    PE pe  = null;
    TempVars vars = (TempVars)tempVars;

  }

  public void decode ( TemporaryVariables tempVars )
  {    PE pe  = null;
    TempVars vars = (TempVars)tempVars;

  }

}
