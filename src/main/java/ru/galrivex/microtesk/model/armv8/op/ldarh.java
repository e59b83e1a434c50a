/*
 * Models a load instruction over a 32-bit register rt and a base register rn in three forms:
 * syntax gives assembly text, image gives a 32-character binary string, and action runs it by
 * forwarding both registers to AR_GENERAL_32. The Info descriptor builds the op from an argument
 * map keyed by name. Its "#root" shortcut builds the same op wrapped in instruction. syntax, image
 * and action each call init before reading the operands.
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class ldarh extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info( )
    {
      super( IsaPrimitiveKind.OP, "ldarh", ldarh.class, null );
      addArgument( "rt", REG_32.INFO );
      addArgument( "rn", REG.INFO );
      addShortcut( new Info_instruction( ), "#root" );
    }

    public IsaPrimitive create( final Map< String, IsaPrimitive > args )
    {
      final REG_32 rt = (REG_32)getArgument( "rt", args );
      final REG rn = (REG)getArgument( "rn", args );
      return new ldarh(rt,rn);
    }
  }

  /**
   * Declares the same "rt" and "rn" arguments as Info, so one argument map serves both
   * descriptors; only the result differs, since this one wraps the op in instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction( )
    {
      super( IsaPrimitiveKind.OP, "ldarh", instruction.class, null );
      addArgument( "rt", REG_32.INFO );
      addArgument( "rn", REG.INFO );
    }

    public IsaPrimitive create( final Map< String, IsaPrimitive > args )
    {
      final REG_32 rt = (REG_32)getArgument( "rt", args );
      final REG rn = (REG)getArgument( "rn", args );
      return new instruction(new ldarh(rt,rn));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info( );

  public final REG_32 rt;
  public final REG rn;

  /**
   * The names passed to addArgument must match the keys both descriptors register and read back in
   * create, so renaming an operand means changing all three places.
   */
  public ldarh(REG_32 rt, REG rn)
  {
    this.modifier = Primitive.Modifier.NORMAL;

    this.rt = rt;
    this.rn = rn;
    addArgument( "rt", rt );
    addArgument( "rn", rn );
  }

  @Override
  public void init( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;


  }

  /**
   * An rn whose index loads as 31 prints as "sp" rather than its own text, and the offset is fixed
   * at "#0", so index 31 gives "[sp, #0]" after the rt text.
   */
  public String syntax( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);

    return String.format("ldarh %s, [%s, #0]",
      rt.text( vars ),
      (rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX,31))?"sp":rn.text( vars ))
      );
  }

  /**
   * Concatenates 22 fixed bits, then rn's image, then rt's, for 22 + 5 + 5 = 32 characters. Each
   * %5s pads a shorter image with leading spaces rather than zeros, so operand images must already
   * be five characters wide.
   */
  @Override
  public String image( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);


    return String.format("0100100011011111111111%5s%5s",rn.image( vars ),rt.image( vars ));
  }

  public void action( final ProcessingElement procElem,
                      final TemporaryVariables tempVars )
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    init(vars);


    // A new AR_GENERAL_32 is built and executed on every call, with a 16-bit size; the leading 0
    // and the access-type 6 are passed through as given.
    new AR_GENERAL_32(
    	new Immediate(Data.valueOf(TypeDefs.BYTE,0)),
      rt,
    	rn,
      new Immediate(Data.valueOf(TypeDefs.BYTE,16)), //16 bits
      new Immediate(Data.valueOf(TypeDefs.AccType,6))
    ).execute(pe, vars);


  }

  public void decode( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;


  }
}
