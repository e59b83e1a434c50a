/*
 * Moves the PE to a handling level chosen from target_el and the current state, or calls
 * UndefinedFault, then resets several registers for that level. SynchronizeContext runs first, and
 * IsSecure runs before any branch that reads vars.isSecureValue. The PAN update reads
 * vars.handle_el before PSTATE_EL is overwritten, while the ELR, SPSR and ESR writes come after
 * the level change. UpdateEDSCRFields runs last, after every other change.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class DCPS_GENERAL extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP, "DCPS_GENERAL", DCPS_GENERAL.class, null );
      // target_el is a two-bit unsigned value, so 0..3, and action compares it with 1, 2 and 3.
      addArgument( "target_el", Type.CARD( 2 ) );

    }

    @Override
    public IsaPrimitive create(
        final Map<String, IsaPrimitive> __args )
    {
      Immediate target_el  = (Immediate)getArgument( "target_el", __args );
      return new DCPS_GENERAL( target_el  );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info( );
  /**
   * The requested level; the chosen level goes into vars.handle_el, not back into this field.
   */
  public final Immediate target_el;


  public DCPS_GENERAL(
    Immediate target_el
  )
  {
    modifier = Primitive.Modifier.INTERNAL;
    this.target_el = target_el;
    addArgument( "target_el", target_el );
  }

  @Override
  public void action( ProcessingElement procElem, TemporaryVariables tempVars )
  {
    PE pe  = (PE)procElem;
    TempVars vars = (TempVars)tempVars;

    new SynchronizeContext (  ).execute( pe, vars );
    if( target_el.access( ).load( ).equals( Data.valueOf( Type.CARD( 2 ), 1 ) ) ) {
     new IsSecure (  ).execute( pe, vars );
     // From EL2 or EL3, a request for level 1 keeps the current level; for example, from EL2
     // handle_el becomes 2.
     if( ( pe.PSTATE_EL.access( ).load( ).equals( Data.valueOf( Type.CARD( 2 ), 2 ) ) ) || ( pe.PSTATE_EL.access( ).load( ).equals( Data.valueOf( Type.CARD( 2 ), 3 ) ) ) ) {
      vars.handle_el.access( ).store( pe.PSTATE_EL.access( ).load( ));
     }
     else {
      // From EL0 or EL1, level 1 faults only when EL2 exists, the state is non-secure and
      // HCR_EL2_TGE is 1; otherwise handle_el is 1.
      if( ( pe.HaveEL_EL2.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 1 ) ) ) && ( vars.isSecureValue.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 0 ) ) ) && ( pe.HCR_EL2_TGE.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 1 ) ) ) ) {
       new UndefinedFault (  ).execute( pe, vars );
      }
      else {
       vars.handle_el.access( ).store( Data.valueOf( Type.CARD( 2 ), 1 ) );
      }
     }
    }
    else {
     if( target_el.access( ).load( ).equals( Data.valueOf( Type.CARD( 2 ), 2 ) ) ) {
      new IsSecure (  ).execute( pe, vars );
      // A level 2 request faults when EL2 is absent. From EL3 it stays at 3, from secure state it
      // faults, and otherwise handle_el is 2.
      if( pe.HaveEL_EL2.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 0 ) ) ) {
       new UndefinedFault (  ).execute( pe, vars );
      }
      else {
       if( pe.PSTATE_EL.access( ).load( ).equals( Data.valueOf( Type.CARD( 2 ), 3 ) ) ) {
        vars.handle_el.access( ).store( Data.valueOf( Type.CARD( 2 ), 3 ) );
       }
       else {
        if( vars.isSecureValue.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 1 ) ) ) {
         new UndefinedFault (  ).execute( pe, vars );
        }
        else {
         vars.handle_el.access( ).store( Data.valueOf( Type.CARD( 2 ), 2 ) );
        }
       }
      }
     }
     else {
      if( target_el.access( ).load( ).equals( Data.valueOf( Type.CARD( 2 ), 3 ) ) ) {
       // Level 3 calls UndefinedFault when EDSCR_SDD is 1 or EL3 is absent, and handle_el is then
       // set to 3.
       if( ( pe.EDSCR_SDD.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 1 ) ) ) || ( pe.HaveEL_EL3.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 0 ) ) ) ) {
        new UndefinedFault (  ).execute( pe, vars );
       }
       vars.handle_el.access( ).store( Data.valueOf( Type.CARD( 2 ), 3 ) );
      }
      else {
       // Only target_el 0 reaches this branch.
       new Unreachable (  ).execute( pe, vars );
      }
     }
    }
    // PAN is set when bit 23 (SPAN) of the new level's SCTLR is 0. For EL2 this also requires E2H
    // and TGE to both be 1. Any other case leaves PAN unchanged.
    if( ( ( vars.handle_el.access( ).load( ).equals( Data.valueOf( Type.CARD( 2 ), 1 ) ) ) && ( pe.SCTLR_EL1.access( ).bitField( 23, 23 ).load( ).equals( Data.valueOf( TypeDefs.BIT, 0 ) ) ) ) || ( ( ( vars.handle_el.access( ).load( ).equals( Data.valueOf( Type.CARD( 2 ), 2 ) ) ) && ( pe.SCTLR_EL2.access( ).bitField( 23, 23 ).load( ).equals( Data.valueOf( TypeDefs.BIT, 0 ) ) ) ) && ( pe.HCR_EL2_E2H.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 1 ) ) ) && ( pe.HCR_EL2_TGE.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 1 ) ) ) ) ) {
     pe.PSTATE_PAN.access( ).store( Data.valueOf( TypeDefs.BIT, 1 ) );
    }
    // These zero writes run after PSTATE_EL is updated, so they reach the new level's registers.
    pe.PSTATE_EL.access( ).store( vars.handle_el.access( ).load( ));
    new set_ELR(new Immediate( Data.valueOf( TypeDefs.DWORD, 0 ) ) ).execute( pe, vars );
    new set_SPSR(new Immediate( Data.valueOf( TypeDefs.WORD, 0 ) ) ).execute( pe, vars );
    new set_ESR1(new Immediate( Data.valueOf( TypeDefs.DWORD, 0 ) ) ).execute( pe, vars );
    // With the level set, PSTATE_nRW is cleared and PSTATE_SP set, and DLR_EL0 and DSPSR_EL0 are
    // zeroed, as DRPSInstruction also does.
    pe.PSTATE_nRW.access( ).store( Data.valueOf( TypeDefs.BIT, 0 ) );
    pe.PSTATE_SP.access( ).store( Data.valueOf( TypeDefs.BIT, 1 ) );
    pe.DLR_EL0.access( ).store( Data.valueOf( TypeDefs.DWORD, 0 ) );
    pe.DSPSR_EL0.access( ).store( Data.valueOf( TypeDefs.SPSR_EL_gen, 0 ) );
    pe.PSTATE_UAO.access( ).store( Data.valueOf( TypeDefs.BIT, 0 ) );
    // Placed after all PSTATE and register writes, so it runs on the final state.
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
