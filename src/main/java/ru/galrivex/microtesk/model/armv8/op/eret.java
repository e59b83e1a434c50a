/*
 * Models the ERET instruction, which takes no operands. Info creates it, and its "#root" shortcut
 * creates it wrapped in an instruction. syntax and image return fixed strings. action checks the
 * exception level, then loads the saved link and status values into the temporary variables and
 * passes them to ExceptionReturn.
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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

@SuppressWarnings( "all" )
public final class eret extends IsaPrimitive
{

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info( )
    {
      super( IsaPrimitiveKind.OP, "eret", eret.class, null );
      // Same "#root" wrapping as in the other operations: the shortcut yields an instruction
      // around a new eret.
      addShortcut( new Info_instruction( ), "#root" );
    }

    @Override
    public IsaPrimitive create( final Map< String, IsaPrimitive> args )
    {
      return new eret( );
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction( )
    {
      super( IsaPrimitiveKind.OP, "eret", instruction.class, null );
    }

    @Override
    public IsaPrimitive create( final Map< String, IsaPrimitive> args )
    {
      return new instruction( new eret( ) );
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info( );

  /**
   * There are no operands, so the constructor only sets the modifier and registers nothing through
   * addArgument.
   */
  public eret( )
  {
    modifier = Primitive.Modifier.NORMAL;
  }

  @Override
  public void init( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;
  }

  @Override
  public String syntax( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;
    init( vars );
    return String.format( "eret" );
  }

  @Override
  public String image( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;
    init( vars );
    // A fixed 32-character bit string, since the encoding has no operand fields to fill.
    return String.format( "11010110100111110000001111100000" );
  }

  @Override
  public void action( final ProcessingElement procElem, final TemporaryVariables tempVars )
  {
    final PE pe = ( PE ) procElem;
    final TempVars vars = ( TempVars ) tempVars;
    init( vars );
    // PSTATE_EL is compared with a 2-bit zero, and UnallocatedEncoding is executed only in that
    // case.
    if( pe.PSTATE_EL.access( ).load( ).equals( Data.valueOf( Type.CARD( 2 ), 0 ) ) )
    {
      new UnallocatedEncoding( ).execute( pe, vars );
    }
    // get_ELR and get_SPSR must run before ExceptionReturn, because its two immediates wrap
    // vars.current_ELR and vars.current_SPSR and read whatever those hold at that moment.
    new get_ELR( ).execute( pe, vars );
    new get_SPSR( ).execute( pe, vars );
    new ExceptionReturn( new Immediate( vars.current_ELR.access( ) ), new Immediate( vars.current_SPSR.access( ) ) ).execute( pe, vars );
  }

  @Override
  public void decode( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;
  }
}
