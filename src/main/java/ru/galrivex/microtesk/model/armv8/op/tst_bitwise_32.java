/*
 * Models the 32-bit test of two registers, with rm optionally shifted, by running ands_bitwise_32
 * with a REG_32 at index 0x1f as destination. It differs from tst_bitwise in the REG_32 operand
 * types, the ands_bitwise_32 delegate and a leading 0 instead of 1 in the image. init is empty, so
 * nothing here writes to the shared temporaries, and each output depends on the arguments alone.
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

public final class tst_bitwise_32 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info( )
    {
      super (
        IsaPrimitiveKind.OP,
        "tst_bitwise_32",
        tst_bitwise_32.class,
        null );

      addArgument( "rn", REG_32.INFO );
      addArgument( "rm", REG_32.INFO );
      addArgument( "shift", Type.CARD(2) );
      addArgument( "imm6", Type.CARD(6) );

      // As in the 64-bit form, an Info_instruction registered under "#root" creates this operation
      // already wrapped in an instruction.
      addShortcut( new Info_instruction( ), new String[] {"#root"} );
    }

    public IsaPrimitive create( Map<String, IsaPrimitive> args )
    {
      final REG_32 rn = (REG_32) getArgument( "rn", args );
      final REG_32 rm = (REG_32) getArgument( "rm", args );
      final Immediate shift = (Immediate) getArgument( "shift", args );
      final Immediate imm6 = (Immediate) getArgument( "imm6", args );
      return new tst_bitwise_32( rn, rm, shift, imm6 );
    }
  }

  /**
   * Its arguments repeat Info's names and types, so the same named arguments satisfy either create
   * method.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd

  {
    Info_instruction( )
    {
      super (
        IsaPrimitiveKind.OP,
        "tst_bitwise_32",
        instruction.class,
        null );

      addArgument( "rn", REG_32.INFO );
      addArgument( "rm", REG_32.INFO );
      addArgument( "shift", Type.CARD(2) );
      addArgument( "imm6", Type.CARD(6) );
    }

    public IsaPrimitive create( Map<String, IsaPrimitive> args )
    {
      final REG_32 rn = (REG_32) getArgument( "rn", args );
      final REG_32 rm = (REG_32) getArgument( "rm", args );
      final Immediate shift = (Immediate) getArgument( "shift", args );
      final Immediate imm6 = (Immediate) getArgument( "imm6", args );
      return new instruction( new tst_bitwise_32( rn, rm, shift, imm6 ) );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info ();

  public final REG_32 rn;
  public final REG_32 rm;
  public final Immediate shift;
  public final Immediate imm6;

  public tst_bitwise_32( REG_32 rn, REG_32 rm, Immediate shift, Immediate imm6 )
  {
    this.modifier = Primitive.Modifier.PSEUDO;
    this.rn = rn;
    this.rm = rm;
    this.shift = shift;
    this.imm6 = imm6;

    addArgument( "rn", rn );
    addArgument( "rm", rm );
    addArgument( "shift", shift );
    addArgument( "imm6", imm6 );
  }

  @Override
  public void init( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars temps = (TempVars) tempVars;
  }

  public String syntax( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars temps = (TempVars) tempVars;
    init( temps );

    return String.format (
      "tst %s, %s, %s",
      rn.text( temps ),
      rm.text( temps ),
      new bitwise_syntax( shift, imm6 ).text( temps )
      );
  }

  @Override
  public String image( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars temps = (TempVars) tempVars;
    init( temps );

    // The leading bit is 0 here, where tst_bitwise writes 1. The remaining 31 positions follow the
    // same 7+2+1+5+6+5+5 layout. For example, shift 00, imm6 000000 and 5-character rn and rm
    // images give a 32-character string ending in 11111.
    return String.format (
      "%s1101010%2s0%5s%6s%5s11111",
      Data.valueOf( TypeDefs.BIT, 0 ).toString( ),
      shift.access( ).load( ).toString( ),
      rm.image( temps ),
      imm6.access( ).load( ).toString( ),
      rn.image( temps )
      );
  }

  public void action( ProcessingElement procElem, TemporaryVariables tempVars )
  {
    final PE pe = (PE) procElem;
    final TempVars temps = (TempVars) tempVars;
    init( temps );

    // A REG_32 at index 0x1f is the destination handed to ands_bitwise_32. rn, rm, shift and imm6
    // are passed unchanged, and this method does no checks of its own before delegating.
    new ands_bitwise_32 (
      new REG_32( new Immediate( Data.valueOf( TypeDefs.INDEX, 0x1f ) ) ),
      rn,
      rm,
      shift,
      imm6
      ).execute( pe, temps );
  }

  /**
   * Only casts its argument; decoding sets nothing for this operation.
   */
  public void decode( TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars temps = (TempVars) tempVars;
  }
}
