/*
 * Models the test of two 64-bit registers, with rm optionally shifted, by running ands_bitwise.
 * The destination is a REG at index 0x1f, and rn, rm, shift and imm6 pass through unchanged. init
 * does nothing, so syntax and image depend only on the arguments and not on shared temporaries.
 * The descriptor also registers, under "#root", a shortcut that builds the same operation already
 * wrapped in an instruction.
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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class tst_bitwise extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info( )
    {
      super (
        IsaPrimitiveKind.OP,
        "tst_bitwise",
        tst_bitwise.class,
        null );

      addArgument( "rn", REG.INFO );
      addArgument( "rm", REG.INFO );
      addArgument( "shift", Type.CARD(2) );
      addArgument( "imm6", Type.CARD(6) );

      // The shortcut descriptor takes the same four named arguments, so one set of arguments
      // satisfies either create method.
      addShortcut( new Info_instruction( ), new String[] {"#root"} );
    }

    public IsaPrimitive create( Map<String, IsaPrimitive> args )
    {
      final REG rn = (REG) getArgument( "rn", args );
      final REG rm = (REG) getArgument( "rm", args );
      final Immediate shift = (Immediate) getArgument( "shift", args );
      final Immediate imm6 = (Immediate) getArgument( "imm6", args );
      return new tst_bitwise( rn, rm, shift, imm6 );
    }
  }

  /**
   * Builds tst_bitwise inside an instruction. It is registered under the name tst_bitwise, but the
   * class it reports is instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd

  {
    Info_instruction( )
    {
      super (
        IsaPrimitiveKind.OP,
        "tst_bitwise",
        instruction.class,
        null );

      addArgument( "rn", REG.INFO );
      addArgument( "rm", REG.INFO );
      addArgument( "shift", Type.CARD(2) );
      addArgument( "imm6", Type.CARD(6) );
    }

    public IsaPrimitive create( Map<String, IsaPrimitive> args )
    {
      final REG rn = (REG) getArgument( "rn", args );
      final REG rm = (REG) getArgument( "rm", args );
      final Immediate shift = (Immediate) getArgument( "shift", args );
      final Immediate imm6 = (Immediate) getArgument( "imm6", args );
      return new instruction( new tst_bitwise( rn, rm, shift, imm6 ) );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info ();

  public final REG rn;
  public final REG rm;
  public final Immediate shift;
  public final Immediate imm6;

  public tst_bitwise( REG rn, REG rm, Immediate shift, Immediate imm6 )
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

    // Both register names come first, followed by the shift and amount text that bitwise_syntax
    // produces from shift and imm6.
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

    // The format yields a 32-character bit pattern when every field fills its width: 1 leading bit
    // + 7 literal + 2 shift + 1 literal 0 + 5 rm + 6 imm6 + 5 rn + 5 literal ones = 32. The
    // trailing 11111 matches the 0x1f index used as destination in action.
    return String.format (
      "%s1101010%2s0%5s%6s%5s11111",
      Data.valueOf( TypeDefs.BIT, 1 ).toString( ),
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

    // The destination is a REG built from index 0x1f. All other operands are this instance's own
    // objects, so ands_bitwise reads the same rn, rm, shift and imm6 that syntax and image print.
    new ands_bitwise (
      new REG( new Immediate( Data.valueOf( TypeDefs.INDEX, 0x1f ) ) ),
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
