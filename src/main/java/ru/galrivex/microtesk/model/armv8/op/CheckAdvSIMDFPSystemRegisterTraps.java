/*
 * Stores the constant 0, as a 3-bit value, into `checkAdvSIMDFPSystemRegisterTrapsValue` in
 * TempVars. Callers read that field after running the op. The op takes six immediate arguments,
 * which Info declares and `create` pulls out of an argument map by name. The constructor keeps
 * them as public fields and registers them under the same names. `action` reads none of them, so
 * the stored result is 0 for every input.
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

public final class CheckAdvSIMDFPSystemRegisterTraps extends IsaPrimitive
{
  /**
   * Declares the six arguments with their widths: `sop0` is 2 bits, `sop1` and `sop2` are 3 bits
   * each, `scrn` and `scrm` are NIBBLE, and `read` is BIT. The names here must match the keys used
   * in `create` and the constructor.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP , "CheckAdvSIMDFPSystemRegisterTraps" , CheckAdvSIMDFPSystemRegisterTraps.class , null );

      addArgument( "sop0" , Type.CARD( 2 ) );

      addArgument( "sop1" , Type.CARD( 3 ) );

      addArgument( "scrn" , TypeDefs.NIBBLE );

      addArgument( "scrm" , TypeDefs.NIBBLE );

      addArgument( "sop2" , Type.CARD( 3 ) );

      addArgument( "read" , TypeDefs.BIT );
    }

    public IsaPrimitive create( Map<String, IsaPrimitive> args )
    {

      // Each lookup casts to Immediate, so a map entry of another primitive type throws
      // ClassCastException.
      final Immediate sop0 = ( Immediate )this.getArgument( "sop0" , args );

      final Immediate sop1 = ( Immediate )this.getArgument( "sop1" , args );

      final Immediate scrn = ( Immediate )this.getArgument( "scrn" , args );

      final Immediate scrm = ( Immediate )this.getArgument( "scrm" , args );

      final Immediate sop2 = ( Immediate )this.getArgument( "sop2" , args );

      final Immediate read = ( Immediate )this.getArgument( "read" , args );

      return new CheckAdvSIMDFPSystemRegisterTraps( sop0, sop1, scrn, scrm, sop2, read );
    }

  }

  /**
   * A single shared metadata instance for all instances of this op.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate sop0;
  public final Immediate sop1;
  public final Immediate scrn;
  public final Immediate scrm;
  public final Immediate sop2;
  public final Immediate read;

  /**
   * Keeps the argument order `sop0`, `sop1`, `scrn`, `scrm`, `sop2`, `read` that `create` passes.
   * Swapping two of them would silently mislabel fields of matching type.
   */
  public CheckAdvSIMDFPSystemRegisterTraps(final Immediate sop0, final Immediate sop1, final Immediate scrn, final Immediate scrm, final Immediate sop2, final Immediate read)
  {
    this.modifier = Primitive.Modifier.INTERNAL;

    this.sop0 = sop0;
    this.sop1 = sop1;
    this.scrn = scrn;
    this.scrm = scrm;
    this.sop2 = sop2;
    this.read = read;

    addArgument( "sop0", sop0 );

    addArgument( "sop1", sop1 );

    addArgument( "scrn", scrn );

    addArgument( "scrm", scrm );

    addArgument( "sop2", sop2 );

    addArgument( "read", read );
  }

  /**
   * Overwrites any earlier value of the field with 0, whatever the arguments are.
   */
  public void action( ProcessingElement pe , TemporaryVariables vars )
  {

    ((TempVars)vars).checkAdvSIMDFPSystemRegisterTrapsValue.access().store( 
        ( Data.valueOf( Type.CARD( 3 ) , 0 ) ) );

  }

  @Override
  public void init( TemporaryVariables vars )
  {
    PE pe = null;
    TempVars tempVars = ( TempVars )vars;

  }

  public void decode( TemporaryVariables vars )
  {
    PE pe = null;
    TempVars tempVars = ( TempVars )vars;

  }
}
