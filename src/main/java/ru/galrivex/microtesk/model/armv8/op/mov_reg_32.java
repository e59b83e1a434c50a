/*
 * Models the 32-bit register-to-register move pseudo-operation over REG_32 operands. Info builds
 * it from the named arguments rd and rm, and its shortcut returns the same operation wrapped in an
 * instruction. syntax renders the move, image packs a 32-character bit string led by a 0 bit, and
 * action delegates to orr_bitwise_32 with a register at index 31 and two zero immediates. init and
 * decode touch no temporaries, so the instance holds only its two final operands.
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
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class mov_reg_32 extends IsaPrimitive
{

  /**
   * Descriptor exposed as INFO. It names the two REG_32 arguments that create reads and attaches
   * the instruction-producing shortcut for the "#root" context.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP, "mov_reg_32", mov_reg_32.class, null);
      addArgument( "rd", REG_32.INFO);
      addArgument( "rm", REG_32.INFO);

      addShortcut( new Info_instruction(), new String[] { "#root" });
    }

    /**
     * Operands come from the map by name and are cast to REG_32, so an operand of the 64-bit REG
     * kind fails here with ClassCastException.
     */
    public IsaPrimitive create( Map< String, IsaPrimitive> args)
    {
      final REG_32 rd = (REG_32)getArgument( "rd", args);
      final REG_32 rm = (REG_32)getArgument( "rm", args);

      return new mov_reg_32( rd, rm);
    }
  }

  /**
   * Used through the shortcut. It takes identical arguments but returns an instruction that wraps
   * a new mov_reg_32.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super( IsaPrimitiveKind.OP, "mov_reg_32", instruction.class, null);
      addArgument( "rd", REG_32.INFO);
      addArgument( "rm", REG_32.INFO);
    }

    public IsaPrimitive create( Map< String, IsaPrimitive> args)
    {
      final REG_32 rd = (REG_32)getArgument( "rd", args);
      final REG_32 rm = (REG_32)getArgument( "rm", args);

      return new instruction( new mov_reg_32( rd, rm));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rd;
  public final REG_32 rm;

  /**
   * Sets the pseudo-operation modifier and registers the operands under the same names that both
   * descriptors use, so name-based argument access and the fields agree.
   */
  public mov_reg_32( REG_32 rd, REG_32 rm)
  {
    this.modifier = Primitive.Modifier.PSEUDO;

    this.rd = rd;
    this.rm = rm;

    addArgument( "rd", rd);
    addArgument( "rm", rm);
  }

  /**
   * Has no side effects apart from the TempVars cast. It is still invoked at the start of syntax,
   * image and action.
   */
  @Override
  public void init( TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars)tempVars;  
  }

  public String syntax( TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars)tempVars;

    init( vars);

    return String.format(
        "mov %s, %s",
            rd.text( vars),
            rm.text( vars)
    );
  }

  /**
   * The layout matches the 64-bit move except that the leading bit is 0: 0, 0101010, a zero 2-bit
   * value, 0, rm's image, a zero 6-bit value, 11111, then rd's image, 32 characters in total. The
   * fixed 11111 equals the index 31 that action supplies to orr_bitwise_32.
   */
  @Override
  public String image( TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars)tempVars;

    init( vars);

    return String.format(
        "%s0101010%2s0%5s%6s11111%5s",
            Data.valueOf( TypeDefs.BIT, 0).toString(),
            Data.valueOf( Type.CARD( 2), 0).toString(),
            rm.image( vars),
            Data.valueOf( Type.CARD( 6), 0).toString(),
            rd.image( vars)
    );
  }

  /**
   * Builds orr_bitwise_32 with rd, a new REG_32 at index 31, rm, a zero 2-bit immediate and a zero
   * 6-bit immediate, then executes it. Every effect on the processing element therefore comes from
   * that primitive.
   */
  public void action( ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    init( vars);

    new ru.galrivex.microtesk.model.armv8.op.orr_bitwise_32(
        rd,
        new ru.galrivex.microtesk.model.armv8.mode.REG_32( 
            new ru.galrivex.microtesk.model.Immediate(
                Data.valueOf( TypeDefs.INDEX, 31)
            )
        ),
        rm,
        new ru.galrivex.microtesk.model.Immediate(
            Data.valueOf( Type.CARD( 2), 0)
        ),
        new ru.galrivex.microtesk.model.Immediate(
            Data.valueOf( Type.CARD( 6), 0)
        )
    ).execute( pe, vars);
  }

  /**
   * Performs no work beyond the cast.
   */
  public void decode( TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars)tempVars;
  }
}
