/*
 * Raises a data abort for vaddress with the given fault record by choosing a target level and
 * calling TakeException. Routing to EL3 depends on IsExternalAbort and SCR_EL3_EA. Routing to EL2
 * depends on IsSecure, the current level, HCR_EL2_TGE and fault bit 66. AbortSyndrome then builds
 * the syndrome, which is stored in vars.exception_to_raise with the current PC as return address
 * and a vector offset of 0. Every helper passes its result through a shared TempVars field, so it
 * must run before that field is read.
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

public final class DataAbort extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP, "DataAbort", DataAbort.class, null );
      // vaddress is a 64-bit value; fault uses the FaultRecord layout, whose bit 66 affects EL2
      // routing.
      addArgument( "vaddress", TypeDefs.DWORD );
      addArgument( "fault", TypeDefs.FaultRecord );
    }

    @Override
    public IsaPrimitive create(
        final Map<String, IsaPrimitive> __args )
    {
      Immediate vaddress  = (Immediate)getArgument( "vaddress", __args );
      Immediate fault  = (Immediate)getArgument( "fault", __args );
      return new DataAbort( vaddress, fault  );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info( );
  public final Immediate vaddress;
  public final Immediate fault;


  public DataAbort(
    Immediate vaddress,
    Immediate fault
  )
  {
    modifier = Primitive.Modifier.INTERNAL;
    this.vaddress = vaddress;
    this.fault = fault;
    addArgument( "vaddress", vaddress );
    addArgument( "fault", fault );
  }

  @Override
  public void action( ProcessingElement procElem, TemporaryVariables tempVars )
  {
    PE pe  = (PE)procElem;
    TempVars vars = (TempVars)tempVars;

    new IsExternalAbort(fault).execute( pe, vars );
    // route_to_el3 is reset first so a value left by an earlier op in the shared TempVars cannot
    // carry over.
    vars.route_to_el3.access( ).store( Data.valueOf( TypeDefs.BIT, 0 ) );
    if( ( pe.HaveEL_EL3.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 1 ) ) ) && ( pe.SCR_EL3_EA.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 1 ) ) ) && ( vars.isExternalAbortValue.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 1 ) ) ) ) {
     vars.route_to_el3.access( ).store( Data.valueOf( TypeDefs.BIT, 1 ) );
    }
    new IsSecure (  ).execute( pe, vars );
    vars.route_to_el2.access( ).store( Data.valueOf( TypeDefs.BIT, 0 ) );
    // EL2 routing is considered only from EL0 or EL1, in non-secure state, with EL2 present; TGE 1
    // or fault bit 66 set then selects it. Example: EL2 present, non-secure, EL0, TGE 0 and bit 66
    // 1 gives route_to_el2 1.
    if( ( pe.HaveEL_EL2.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 1 ) ) ) && ( vars.isSecureValue.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 0 ) ) ) && ( ( pe.PSTATE_EL.access( ).load( ).equals( Data.valueOf( Type.CARD( 2 ), 0 ) ) ) || ( pe.PSTATE_EL.access( ).load( ).equals( Data.valueOf( Type.CARD( 2 ), 1 ) ) ) ) ) {
     if( ( pe.HCR_EL2_TGE.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 1 ) ) ) || ( fault.access( ).bitField( 66, 66 ).load( ).equals( Data.valueOf( TypeDefs.BIT, 1 ) ) ) ) {
      vars.route_to_el2.access( ).store( Data.valueOf( TypeDefs.BIT, 1 ) );
     }
    }
    vars.preferred_exception_return.access( ).store( pe.PC.access( ).load( ));
    vars.vect_offset.access( ).store( Data.valueOf( TypeDefs.DWORD, 0 ) );
    // The syndrome is built from the exception value 16, the fault and vaddress, and its result is
    // read back from vars.abortSyndromeValue.
    new AbortSyndrome(new Immediate( Data.valueOf( TypeDefs.Exception, 16 ) ), fault, vaddress ).execute( pe, vars );
    vars.exception_to_raise.access( ).store( vars.abortSyndromeValue.access( ).load( ));
    // The target is the highest level that applies: 3 when at EL3 or routed there, else 2 when at
    // EL2 or routed there, else 1. So an abort at EL2 never goes to EL1, and one at EL0 with no
    // routing goes to EL1.
    if( ( pe.PSTATE_EL.access( ).load( ).equals( Data.valueOf( Type.CARD( 2 ), 3 ) ) ) || ( vars.route_to_el3.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 1 ) ) ) ) {
     new TakeException(new Immediate( Data.valueOf( Type.CARD( 2 ), 3 ) ), new Immediate( vars.exception_to_raise.access( )), new Immediate( vars.preferred_exception_return.access( )), new Immediate( vars.vect_offset.access( )) ).execute( pe, vars );
    }
    else {
     if( ( pe.PSTATE_EL.access( ).load( ).equals( Data.valueOf( Type.CARD( 2 ), 2 ) ) ) || ( vars.route_to_el2.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 1 ) ) ) ) {
      new TakeException(new Immediate( Data.valueOf( Type.CARD( 2 ), 2 ) ), new Immediate( vars.exception_to_raise.access( )), new Immediate( vars.preferred_exception_return.access( )), new Immediate( vars.vect_offset.access( )) ).execute( pe, vars );
     }
     else {
      new TakeException(new Immediate( Data.valueOf( Type.CARD( 2 ), 1 ) ), new Immediate( vars.exception_to_raise.access( )), new Immediate( vars.preferred_exception_return.access( )), new Immediate( vars.vect_offset.access( )) ).execute( pe, vars );
     }
    }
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
