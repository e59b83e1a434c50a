/*
 * Builds the operand text of an extended-register form for 32-bit registers from rd_i, rn, rm, a
 * 3-bit option and imm3. It is an INTERNAL primitive without a "#root" shortcut, and it does
 * nothing in init, action or decode. All of its work is in syntax. That method differs from
 * ex_reg_syntax in three ways: it prints wsp, it always prints rm as given, and it moves the LSL
 * alias from option 3 to option 2.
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
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

@SuppressWarnings( "all" )
public final class ex_reg_syntax_32 extends IsaPrimitive
{

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info( )
    {
      super( IsaPrimitiveKind.OP, "ex_reg_syntax_32", ex_reg_syntax_32.class, null );
      addArgument( "rd_i", TypeDefs.INDEX );
      // rn and rm are declared as REG_32, so syntax prints rm without any width conversion.
      addArgument( "rn", REG_32.INFO );
      addArgument( "rm", REG_32.INFO );
      addArgument( "option", Type.CARD( 3 ) );
      addArgument( "imm3", Type.CARD( 3 ) );
    }

    @Override
    public IsaPrimitive create( final Map< String, IsaPrimitive> args )
    {
      final Immediate rd_i = ( Immediate ) getArgument( "rd_i", args );
      final REG_32 rn = ( REG_32 ) getArgument( "rn", args );
      final REG_32 rm = ( REG_32 ) getArgument( "rm", args );
      final Immediate option = ( Immediate ) getArgument( "option", args );
      final Immediate imm3 = ( Immediate ) getArgument( "imm3", args );
      return new ex_reg_syntax_32( rd_i, rn, rm, option, imm3 );
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info( );

  public final Immediate rd_i;
  public final REG_32 rn;
  public final REG_32 rm;
  public final Immediate option;
  public final Immediate imm3;

  public ex_reg_syntax_32( final Immediate rd_i, final REG_32 rn, final REG_32 rm, final Immediate option, final Immediate imm3 )
  {
    // Info gives no shortcut, so creating this primitive through its descriptor yields only this
    // helper, never a wrapped instruction.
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
    // rn with index 31 prints as wsp, and rm is printed unchanged. Option 2 prints UXTW unless
    // rd_i or rn is index 31; in that case it prints LSL. The other values map as 0 UXTB, 1 UXTH,
    // 3 UXTX, 4 SXTB, 5 SXTH, 6 SXTW, and 7 falls through to SXTX. imm3 is appended after # in
    // decimal. Example: rd_i 31, rn 3, option 2, imm3 4 gives rn.text, rm.text, LSL #4.
    return String.format( "%s, %s, %s #%d", rn.i.access( ).load( ).equals( Data.valueOf( TypeDefs.INDEX, 31 ) ) ? "wsp" : rn.text( vars ), rm.text( vars ), option.access( ).load( ).equals( Data.valueOf( Type.CARD( 3 ), 0 ) ) ? "UXTB" : option.access( ).load( ).equals( Data.valueOf( Type.CARD( 3 ), 1 ) ) ? "UXTH" : option.access( ).load( ).equals( Data.valueOf( Type.CARD( 3 ), 2 ) ) ? ! rd_i.access( ).load( ).equals( Data.valueOf( TypeDefs.INDEX, 31 ) ) && ! rn.i.access( ).load( ).equals( Data.valueOf( TypeDefs.INDEX, 31 ) ) ? "UXTW" : "LSL" : option.access( ).load( ).equals( Data.valueOf( Type.CARD( 3 ), 3 ) ) ? "UXTX" : option.access( ).load( ).equals( Data.valueOf( Type.CARD( 3 ), 4 ) ) ? "SXTB" : option.access( ).load( ).equals( Data.valueOf( Type.CARD( 3 ), 5 ) ) ? "SXTH" : option.access( ).load( ).equals( Data.valueOf( Type.CARD( 3 ), 6 ) ) ? "SXTW" : "SXTX", imm3.access( ).load( ).bigIntegerValue( ) );
  }

  @Override
  public void init( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;
  }

  /**
   * Empty, so the text returned by syntax is this primitive's only output.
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
