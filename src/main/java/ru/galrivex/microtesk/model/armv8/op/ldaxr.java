/*
 * Models a single-register load with a REG destination rt and a base register rn in three forms:
 * syntax gives assembly text, image gives a 32-character binary string, and action runs it through
 * XR_GENERAL_64 by supplying fixed registers for the operand slots it does not use. The Info
 * descriptor builds the op from an argument map keyed "rt" and "rn". Its "#root" shortcut builds
 * the same op wrapped in instruction. syntax, image and action each call init first.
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

public final class ldaxr extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info( )
    {
      super( IsaPrimitiveKind.OP, "ldaxr", ldaxr.class, null );
      addArgument( "rt", REG.INFO );
      addArgument( "rn", REG.INFO );
      addShortcut( new Info_instruction( ), "#root" );
    }

    public IsaPrimitive create( final Map< String, IsaPrimitive > args )
    {
      final REG rt = (REG)getArgument( "rt", args );
      final REG rn = (REG)getArgument( "rn", args );
      return new ldaxr(rt,rn);
    }
  }

  /**
   * Shares Info's "rt" and "rn" argument types, so the same map builds either the bare op or,
   * here, the op wrapped in instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction( )
    {
      super( IsaPrimitiveKind.OP, "ldaxr", instruction.class, null );
      addArgument( "rt", REG.INFO );
      addArgument( "rn", REG.INFO );
    }

    public IsaPrimitive create( final Map< String, IsaPrimitive > args )
    {
      final REG rt = (REG)getArgument( "rt", args );
      final REG rn = (REG)getArgument( "rn", args );
      return new instruction(new ldaxr(rt,rn));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info( );

  public final REG rt;
  public final REG rn;

  public ldaxr(REG rt, REG rn)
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
   * rn at index 31 prints as "sp" instead of its own text; the offset is the constant 0 formatted
   * by %d, giving for example "[sp, #0]".
   */
  public String syntax( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);

    return String.format("ldaxr %s, [%s, #%d]",
      rt.text( vars ),
      (rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX,31))?"sp":rn.text( vars )),
      0
      );
  }

  /**
   * Concatenates 22 fixed bits, then rn's image, then rt's, for 22 + 5 + 5 = 32 characters; each
   * %5s pads a shorter image with spaces, not zeros.
   */
  @Override
  public String image( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);


    return String.format("1100100001011111111111%5s%5s",rn.image( vars ),rt.image( vars ));
  }

  public void action( final ProcessingElement procElem,
                      final TemporaryVariables tempVars )
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    init(vars);


    // With one data register, the slot after rt gets a REG built at index 0x1F (31), and a REG_32
    // at 0x1F goes before rt. BIT is 0, so the size 64 equals the trailing width 64 instead of
    // doubling it as ldaxp's 128 does.
    new XR_GENERAL_64(
      new Immediate(Data.valueOf(TypeDefs.BYTE,0)),
      new REG_32(
        new Immediate(Data.valueOf(TypeDefs.INDEX,0x1F))
      ),
      rt,
      new REG(
        new Immediate(Data.valueOf(TypeDefs.INDEX,0x1F))
      ),
      rn,
      new Immediate(Data.valueOf(TypeDefs.BYTE,64)), // 64 bits
      new Immediate(Data.valueOf(TypeDefs.AccType,6)),
      new Immediate(Data.valueOf(TypeDefs.BIT,0)),
      new Immediate(Data.valueOf(TypeDefs.BYTE,64))
    ).execute(pe, vars);


  }

  public void decode( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;


  }
}
