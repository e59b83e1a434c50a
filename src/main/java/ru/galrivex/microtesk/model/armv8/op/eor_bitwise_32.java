/*
 * Models the 32-bit EOR register instruction, whose second operand is shifted. Info builds it from
 * the named arguments rd, rn, rm, shift and imm6. Its "#root" shortcut builds the same operation
 * wrapped in an instruction. syntax prints the assembly text and hands the shift suffix to
 * bitwise_syntax. image assembles the encoding from fixed bits and operand fields. action passes
 * every operand to bitwise_op_32 together with fixed extra settings. Each of these three calls
 * init first, which here only casts.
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
public final class eor_bitwise_32 extends IsaPrimitive
{

  /**
   * Descriptor for the bare operation. The names and types declared here must match the keys that
   * create reads back and the names the constructor registers.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info( )
    {
      super( IsaPrimitiveKind.OP, "eor_bitwise_32", eor_bitwise_32.class, null );
      addArgument( "rd", REG_32.INFO );
      addArgument( "rn", REG_32.INFO );
      addArgument( "rm", REG_32.INFO );
      addArgument( "shift", Type.CARD( 2 ) );
      addArgument( "imm6", Type.CARD( 6 ) );
      // Registers Info_instruction under "#root", so a request at the root yields this op already
      // wrapped in an instruction.
      addShortcut( new Info_instruction( ), "#root" );
    }

    @Override
    public IsaPrimitive create( final Map< String, IsaPrimitive> args )
    {
      final REG_32 rd = ( REG_32 ) getArgument( "rd", args );
      final REG_32 rn = ( REG_32 ) getArgument( "rn", args );
      final REG_32 rm = ( REG_32 ) getArgument( "rm", args );
      final Immediate shift = ( Immediate ) getArgument( "shift", args );
      final Immediate imm6 = ( Immediate ) getArgument( "imm6", args );
      return new eor_bitwise_32( rd, rn, rm, shift, imm6 );
    }
  }

  /**
   * Declares the same five arguments as Info. Its create differs only in wrapping the new op in an
   * instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction( )
    {
      super( IsaPrimitiveKind.OP, "eor_bitwise_32", instruction.class, null );
      addArgument( "rd", REG_32.INFO );
      addArgument( "rn", REG_32.INFO );
      addArgument( "rm", REG_32.INFO );
      addArgument( "shift", Type.CARD( 2 ) );
      addArgument( "imm6", Type.CARD( 6 ) );
    }

    @Override
    public IsaPrimitive create( final Map< String, IsaPrimitive> args )
    {
      final REG_32 rd = ( REG_32 ) getArgument( "rd", args );
      final REG_32 rn = ( REG_32 ) getArgument( "rn", args );
      final REG_32 rm = ( REG_32 ) getArgument( "rm", args );
      final Immediate shift = ( Immediate ) getArgument( "shift", args );
      final Immediate imm6 = ( Immediate ) getArgument( "imm6", args );
      return new instruction( new eor_bitwise_32( rd, rn, rm, shift, imm6 ) );
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info( );

  public final REG_32 rd;
  public final REG_32 rn;
  public final REG_32 rm;
  public final Immediate shift;
  public final Immediate imm6;

  public eor_bitwise_32( final REG_32 rd, final REG_32 rn, final REG_32 rm, final Immediate shift, final Immediate imm6 )
  {
    modifier = Primitive.Modifier.NORMAL;
    this.rd = rd;
    this.rn = rn;
    this.rm = rm;
    this.shift = shift;
    this.imm6 = imm6;
    // Registers each operand under the name Info declares for it.
    addArgument( "rd", rd );
    addArgument( "rn", rn );
    addArgument( "rm", rm );
    addArgument( "shift", shift );
    addArgument( "imm6", imm6 );
  }

  /**
   * Nothing to set up, yet syntax, image and action still call it before they do their work.
   */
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
    return String.format( "eor %s, %s, %s, %s", rd.text( vars ), rn.text( vars ), rm.text( vars ), new bitwise_syntax( shift, imm6 ).text( vars ) );
  }

  @Override
  public String image( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;
    init( vars );
    // The fields join left to right: one zero bit, the fixed 1001010, shift (minimum width 2), a 0
    // bit, rm (5), imm6 (6), rn (5) and rd (5). That gives 1+7+2+1+5+6+5+5 = 32 characters.
    return String.format( "%s1001010%2s0%5s%6s%5s%5s", Data.valueOf( TypeDefs.BIT, 0 ).toString( ), shift.access( ).load( ).toString( ), rm.image( vars ), imm6.access( ).load( ).toString( ), rn.image( vars ), rd.image( vars ) );
  }

  @Override
  public void action( final ProcessingElement procElem, final TemporaryVariables tempVars )
  {
    final PE pe = ( PE ) procElem;
    final TempVars vars = ( TempVars ) tempVars;
    init( vars );
    // imm6 is passed before shift, the reverse of this class's own argument order. A CARD(2)
    // constant 2 and two zero bits follow. The operation itself is carried out inside
    // bitwise_op_32.
    new bitwise_op_32( rd, rn, rm, imm6, shift, new Immediate( Data.valueOf( Type.CARD( 2 ), 2 ) ), new Immediate( Data.valueOf( TypeDefs.BIT, 0 ) ), new Immediate( Data.valueOf( TypeDefs.BIT, 0 ) ) ).execute( pe, vars );
  }

  @Override
  public void decode( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = ( TempVars ) tempVars;
  }
}
