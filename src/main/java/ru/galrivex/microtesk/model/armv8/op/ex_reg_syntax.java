/*
 * Builds the operand text of an extended-register form for 64-bit registers: rn, rm, an extend
 * keyword chosen by the 3-bit option, and the imm3 amount. Its Info registers no "#root" shortcut,
 * and the modifier is INTERNAL. init, action and decode are empty, so only syntax does any work.
 * syntax draws on the five stored arguments and the register indices held inside rn and rm.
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
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

@SuppressWarnings( "all" )
public final class ex_reg_syntax extends IsaPrimitive
{

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info( )
    {
      super( IsaPrimitiveKind.OP, "ex_reg_syntax", ex_reg_syntax.class, null );
      addArgument( "rd_i", TypeDefs.INDEX );
      addArgument( "rn", REG.INFO );
      addArgument( "rm", REG.INFO );
      addArgument( "option", Type.CARD( 3 ) );
      addArgument( "imm3", Type.CARD( 3 ) );
    }

    @Override
    public IsaPrimitive create( final Map< String, IsaPrimitive> args )
    {
      final Immediate rd_i = ( Immediate ) getArgument( "rd_i", args );
      final REG rn = ( REG ) getArgument( "rn", args );
      final REG rm = ( REG ) getArgument( "rm", args );
      final Immediate option = ( Immediate ) getArgument( "option", args );
      final Immediate imm3 = ( Immediate ) getArgument( "imm3", args );
      return new ex_reg_syntax( rd_i, rn, rm, option, imm3 );
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info( );

  /**
   * rd_i is a bare register index rather than a REG. syntax uses it only to choose between UXTX
   * and LSL.
   */
  public final Immediate rd_i;
  public final REG rn;
  public final REG rm;
  public final Immediate option;
  public final Immediate imm3;

  public ex_reg_syntax( final Immediate rd_i, final REG rn, final REG rm, final Immediate option, final Immediate imm3 )
  {
    modifier = Primitive.Modifier.INTERNAL;
    this.rd_i = rd_i;
    this.rn = rn;
    this.rm = rm;
    this.option = option;
    this.imm3 = imm3;
    addArgument( "rd_i", rd_i );
    addArgument( "rn", rn );
    addArgument( "rm", rm );
    addArgument( "option", option );
    addArgument( "imm3", imm3 );
  }

  @Override
  public String syntax( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;
    // rn with index 31 prints as sp. rm prints through a REG_32 built on the same index, except
    // when its index is 31 or the low two option bits equal 3 (options 3 and 7); then rm.text is
    // used. Options 0 to 2 give UXTB, UXTH and UXTW, options 4 to 6 give SXTB, SXTH and SXTW, and
    // any other value gives SXTX. Option 3 gives UXTX unless rd_i or rn is index 31, in which case
    // it gives LSL. Example: rd_i 1, rn 31, rm 5, option 3, imm3 2 gives sp, then rm.text, then
    // LSL #2.
    return String.format( "%s, %s, %s #%d", rn.i.access( ).load( ).equals( Data.valueOf( TypeDefs.INDEX, 31 ) ) ? "sp" : rn.text( vars ), ! rm.i.access( ).load( ).equals( Data.valueOf( TypeDefs.INDEX, 31 ) ) && ! option.access( ).bitField( 1, 0 ).load( ).equals( Data.valueOf( Type.CARD( 2 ), 3 ) ) ? new REG_32( new Immediate( rm.i.access( ) ) ).text( vars ) : rm.text( vars ), option.access( ).load( ).equals( Data.valueOf( Type.CARD( 3 ), 0 ) ) ? "UXTB" : option.access( ).load( ).equals( Data.valueOf( Type.CARD( 3 ), 1 ) ) ? "UXTH" : option.access( ).load( ).equals( Data.valueOf( Type.CARD( 3 ), 2 ) ) ? "UXTW" : option.access( ).load( ).equals( Data.valueOf( Type.CARD( 3 ), 3 ) ) ? ! rd_i.access( ).load( ).equals( Data.valueOf( TypeDefs.INDEX, 31 ) ) && ! rn.i.access( ).load( ).equals( Data.valueOf( TypeDefs.INDEX, 31 ) ) ? "UXTX" : "LSL" : option.access( ).load( ).equals( Data.valueOf( Type.CARD( 3 ), 4 ) ) ? "SXTB" : option.access( ).load( ).equals( Data.valueOf( Type.CARD( 3 ), 5 ) ) ? "SXTH" : option.access( ).load( ).equals( Data.valueOf( Type.CARD( 3 ), 6 ) ) ? "SXTW" : "SXTX", imm3.access( ).load( ).bigIntegerValue( ) );
  }

  @Override
  public void init( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;
  }

  /**
   * Empty: this primitive changes nothing on the processing element.
   */
  @Override
  public void action( final ProcessingElement procElem, final TemporaryVariables tempVars )
  {
    final PE pe = ( PE ) procElem;
    final TempVars vars = ( TempVars ) tempVars;
  }

  @Override
  public void decode( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;
  }
}
