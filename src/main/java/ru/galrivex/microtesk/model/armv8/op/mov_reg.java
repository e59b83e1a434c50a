/*
 * Models a register-to-register move pseudo-operation on REG operands. Info builds it from the
 * named arguments rd and rm, and a shortcut builds it already wrapped in an instruction. syntax
 * prints the move, image packs a 32-character bit string, and action performs the move by
 * executing an orr_bitwise primitive that takes a register at index 31 and two zero immediates.
 * init and decode only cast the temporaries, so the object holds no state beyond its two final
 * operands.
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
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class mov_reg extends IsaPrimitive
{

  /**
   * Descriptor published as INFO. It declares the argument names and types that create expects and
   * registers the instruction-wrapping shortcut under the "#root" context, so a caller at that
   * level gets an instruction rather than a bare mov_reg.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP, "mov_reg", mov_reg.class, null);
      addArgument( "rd", REG.INFO);
      addArgument( "rm", REG.INFO);

      addShortcut( new Info_instruction(), new String[] { "#root" });
    }

    /**
     * Each operand is looked up by name and cast to REG, so a map entry of another primitive type
     * fails with ClassCastException.
     */
    public IsaPrimitive create( Map< String, IsaPrimitive> args)
    {
      final REG rd = (REG)getArgument( "rd", args);
      final REG rm = (REG)getArgument( "rm", args);

      return new mov_reg( rd, rm);
    }
  }

  /**
   * Takes the same argument signature as Info, but create wraps a new mov_reg in instruction, so
   * both descriptors bind the operands the same way.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super( IsaPrimitiveKind.OP, "mov_reg", instruction.class, null);
      addArgument( "rd", REG.INFO);
      addArgument( "rm", REG.INFO);
    }

    public IsaPrimitive create( Map< String, IsaPrimitive> args)
    {
      final REG rd = (REG)getArgument( "rd", args);
      final REG rm = (REG)getArgument( "rm", args);

      return new instruction( new mov_reg( rd, rm));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rd;
  public final REG rm;

  /**
   * Marks the operation as a pseudo-operation and registers both operands under the names Info
   * uses, so a generic lookup by name finds the same objects as the rd and rm fields.
   */
  public mov_reg( REG rd, REG rm)
  {
    this.modifier = Primitive.Modifier.PSEUDO;

    this.rd = rd;
    this.rm = rm;

    addArgument( "rd", rd);
    addArgument( "rm", rm);
  }

  /**
   * Stores nothing. The cast still throws ClassCastException if the temporaries are not TempVars.
   * syntax, image and action each call it first anyway.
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
   * Builds the 32-character encoding from left to right: a leading 1, the fixed 0101010, a zero
   * 2-bit value, a 0, rm's 5-bit image, a zero 6-bit value, 11111, then rd's 5-bit image. The
   * widths add up as 1+7+2+1+5+6+5+5 = 32. The fixed 11111 is index 31, the same index that action
   * passes to orr_bitwise as its second operand.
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
            Data.valueOf( TypeDefs.BIT, 1).toString(),
            Data.valueOf( Type.CARD( 2), 0).toString(),
            rm.image( vars),
            Data.valueOf( Type.CARD( 6), 0).toString(),
            rd.image( vars)
    );
  }

  /**
   * The move has no logic of its own. It constructs orr_bitwise with rd first, a new REG at index
   * 31 second, rm third, and zero immediates of 2 and 6 bits, then executes it on the same
   * processing element and temporaries.
   */
  public void action( ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    init( vars);

    new ru.galrivex.microtesk.model.armv8.op.orr_bitwise(
        rd,
        new ru.galrivex.microtesk.model.armv8.mode.REG( 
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
   * Performs only the cast, so the operands stay exactly as constructed.
   */
  public void decode( TemporaryVariables tempVars)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars)tempVars;
  }
}
