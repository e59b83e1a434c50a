/*
 * Builds a packed sample record in the shared vars.pc_sample, writing each value into a fixed bit
 * range. action runs ExternalNoninvasiveDebugAllowed and Halted first, then IsSecure, and reads
 * the flags they leave in vars only after each call. The EL2 fields are filled only when EL2
 * exists and the state is not secure. Info registers the primitive as an OP with no arguments, and
 * init and decode do nothing.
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class CreatePCSample extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP, "CreatePCSample", CreatePCSample.class, null );
    }

    @Override
    public IsaPrimitive create(
        final Map<String, IsaPrimitive> __args )
    {
      // No arguments are declared, so __args is ignored.
      return new CreatePCSample( );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info( );


  public CreatePCSample()
  {
    modifier = Primitive.Modifier.INTERNAL;
  }

  @Override
  public void action( ProcessingElement procElem, TemporaryVariables tempVars )
  {
    PE pe  = (PE)procElem;
    TempVars vars = (TempVars)tempVars;

    new ExternalNoninvasiveDebugAllowed (  ).execute( pe, vars );
    new Halted (  ).execute( pe, vars );
    // Bit 0 is 1 only when debug is allowed and the PE is not halted; for example allowed 1 and
    // halted 1 stores 0.
    vars.pc_sample.access( ).bitField( 0, 0 ).store( ( ( vars.externalNoninvasiveDebugAllowedValue.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 1 ) ) ) && ( vars.haltedValue.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 0 ) ) ) ) ? Data.valueOf( TypeDefs.BIT, 1 ) : Data.valueOf( TypeDefs.BIT, 0 ) );
    // Bits 64..1 take the 64-bit PC and bits 66..65 the two-bit current EL, so the fields sit back
    // to back with no gaps.
    vars.pc_sample.access( ).bitField( 64, 1 ).store( pe.PC.access( ).load( ) );
    vars.pc_sample.access( ).bitField( 66, 65 ).store( pe.PSTATE_EL.access( ).load( ) );
    vars.pc_sample.access( ).bitField( 67, 67 ).store( Data.valueOf( TypeDefs.BIT, 1 ) );
    new IsSecure (  ).execute( pe, vars );
    // Bit 68 is the inverse of the secure flag: secure 1 stores 0, and secure 0 stores 1.
    vars.pc_sample.access( ).bitField( 68, 68 ).store( vars.isSecureValue.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 1 ) ) ? Data.valueOf( TypeDefs.BIT, 0 ) : Data.valueOf( TypeDefs.BIT, 1 ) );
    vars.pc_sample.access( ).bitField( 132, 69 ).store( pe.CONTEXTIDR_EL1.access( ).load( ) );
    new IsSecure (  ).execute( pe, vars );
    // When EL2 is absent or the state is secure, bits 133..212 are not written and keep whatever
    // pc_sample already held.
    if( ( pe.HaveEL_EL2.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 1 ) ) ) && ( vars.isSecureValue.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 0 ) ) ) ) {
     if( pe.VTCR_EL2_VS.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 0 ) ) ) {
      // With VTCR_EL2_VS clear, only the low 8 VMID bits are used, zero-extended to the 16-bit
      // field 212..197; a VMID of 0x1234 stores 0x0034.
      vars.pc_sample.access( ).bitField( 212, 197 ).store( Data.zeroExtend( TypeDefs.HWORD, pe.VTTBR_EL2_VMID.access( ).bitField( 7, 0 ).load( ) ) );
     }
     else {
      vars.pc_sample.access( ).bitField( 212, 197 ).store( pe.VTTBR_EL2_VMID.access( ).load( ) );
     }
     new IsSecure (  ).execute( pe, vars );
     if( vars.isSecureValue.access( ).load( ).equals( Data.valueOf( TypeDefs.BIT, 0 ) ) ) {
      vars.pc_sample.access( ).bitField( 196, 133 ).store( pe.CONTEXTIDR_EL2.access( ).load( ) );
     }
     else {
      vars.pc_sample.access( ).bitField( 196, 133 ).store( Data.valueOf( TypeDefs.DWORD, 0 ) );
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
