/*
 * Models a single-register load with a 32-bit destination rt and a base register rn in three
 * forms: syntax gives assembly text, image gives a 32-character binary string, and action runs it
 * through XR_GENERAL_32 by supplying fixed registers for the operand slots it does not use. The
 * Info descriptor builds the op from an argument map keyed "rt" and "rn". Its "#root" shortcut
 * builds the same op wrapped in instruction. syntax, image and action each call init first.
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

public final class ldaxr_32 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info( )
    {
      super( IsaPrimitiveKind.OP, "ldaxr_32", ldaxr_32.class, null );
      addArgument( "rt", REG_32.INFO );
      addArgument( "rn", REG.INFO );
      addShortcut( new Info_instruction( ), "#root" );
    }

    public IsaPrimitive create( final Map< String, IsaPrimitive > args )
    {
      final REG_32 rt = (REG_32)getArgument( "rt", args );
      final REG rn = (REG)getArgument( "rn", args );
      return new ldaxr_32(rt,rn);
    }
  }

  /**
   * Declares "rt" as REG_32 and "rn" as REG, just as Info does, so both descriptors accept the
   * same argument map; this one wraps the result in instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction( )
    {
      super( IsaPrimitiveKind.OP, "ldaxr_32", instruction.class, null );
      addArgument( "rt", REG_32.INFO );
      addArgument( "rn", REG.INFO );
    }

    public IsaPrimitive create( final Map< String, IsaPrimitive > args )
    {
      final REG_32 rt = (REG_32)getArgument( "rt", args );
      final REG rn = (REG)getArgument( "rn", args );
      return new instruction(new ldaxr_32(rt,rn));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info( );

  public final REG_32 rt;
  public final REG rn;

  public ldaxr_32(REG_32 rt, REG rn)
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
   * Same text as the 64-bit ldaxr apart from the register texts: an rn at index 31 prints as "sp",
   * and the offset is always "#0".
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
   * Concatenates 22 fixed bits, then rn's image, then rt's, for 32 characters. The fixed prefix
   * differs from ldaxr only in its second character, 0 here against 1 there.
   */
  @Override
  public String image( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);


    return String.format("1000100001011111111111%5s%5s",rn.image( vars ),rt.image( vars ));
  }

  public void action( final ProcessingElement procElem,
                      final TemporaryVariables tempVars )
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    init(vars);


    // Both filler registers at index 0x1F (31) are REG_32 here. BIT is 0, so the size 32 equals
    // the trailing width 32, half of ldaxr's 64 and 64; the leading 0 and access-type 6 are passed
    // as given.
    new XR_GENERAL_32(
      new Immediate(Data.valueOf(TypeDefs.BYTE,0)),
      new REG_32(
        new Immediate(Data.valueOf(TypeDefs.INDEX,0x1F))
      ),
      rt,
      new REG_32(
        new Immediate(Data.valueOf(TypeDefs.INDEX,0x1F))
      ),
      rn,
      new Immediate(Data.valueOf(TypeDefs.BYTE,32)), // 32 bits
      new Immediate(Data.valueOf(TypeDefs.AccType,6)),
      new Immediate(Data.valueOf(TypeDefs.BIT,0)),
      new Immediate(Data.valueOf(TypeDefs.BYTE,32))
    ).execute(pe, vars);


  }

  public void decode( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;


  }
}
