/*
 * Models a paired load with two REG registers rt1 and rt2 and a base register rn in three forms:
 * syntax gives assembly text, image gives a 32-character binary string, and action runs it by
 * forwarding all three registers to XR_GENERAL_64. The Info descriptor builds the op from an
 * argument map keyed "rt1", "rt2" and "rn". Its "#root" shortcut builds the same op wrapped in
 * instruction. syntax, image and action each call init before reading the operands.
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

public final class ldaxp extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info( )
    {
      super( IsaPrimitiveKind.OP, "ldaxp", ldaxp.class, null );
      addArgument( "rt1", REG.INFO );
      addArgument( "rt2", REG.INFO );
      addArgument( "rn", REG.INFO );
      addShortcut( new Info_instruction( ), "#root" );
    }

    public IsaPrimitive create( final Map< String, IsaPrimitive > args )
    {
      final REG rt1 = (REG)getArgument( "rt1", args );
      final REG rt2 = (REG)getArgument( "rt2", args );
      final REG rn = (REG)getArgument( "rn", args );
      return new ldaxp(rt1,rt2,rn);
    }
  }

  /**
   * Mirrors Info's three arguments under the same names, so the shortcut accepts the same argument
   * map and differs only in wrapping the result in instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction( )
    {
      super( IsaPrimitiveKind.OP, "ldaxp", instruction.class, null );
      addArgument( "rt1", REG.INFO );
      addArgument( "rt2", REG.INFO );
      addArgument( "rn", REG.INFO );
    }

    public IsaPrimitive create( final Map< String, IsaPrimitive > args )
    {
      final REG rt1 = (REG)getArgument( "rt1", args );
      final REG rt2 = (REG)getArgument( "rt2", args );
      final REG rn = (REG)getArgument( "rn", args );
      return new instruction(new ldaxp(rt1,rt2,rn));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info( );

  public final REG rt1;
  public final REG rt2;
  public final REG rn;

  /**
   * Operands are registered in the order rt1, rt2, rn, under the same names the descriptors use to
   * look them up.
   */
  public ldaxp(REG rt1, REG rt2, REG rn)
  {
    this.modifier = Primitive.Modifier.NORMAL;

    this.rt1 = rt1;
    this.rt2 = rt2;
    this.rn = rn;
    addArgument( "rt1", rt1 );
    addArgument( "rt2", rt2 );
    addArgument( "rn", rn );
  }

  @Override
  public void init( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;


  }

  /**
   * rn with index 31 prints as "sp"; the offset is the constant 0 fed through %d, so the address
   * always reads like "[sp, #0]".
   */
  public String syntax( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);

    return String.format("ldaxp %s, %s, [%s, #%d]",
      rt1.text( vars ),
      rt2.text( vars ),
      (rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX,31))?"sp":rn.text( vars )),
      0
      );
  }

  /**
   * The fields follow 17 fixed bits in the order rt2, rn, rt1, so rt1 fills the last five
   * characters: 17 + 3 × 5 = 32. A short image would be padded with spaces by %5s, not zeros.
   */
  @Override
  public String image( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);


    return String.format("11001000011111111%5s%5s%5s",rt2.image( vars ),rn.image( vars ),rt1.image( vars ));
  }

  public void action( final ProcessingElement procElem,
                      final TemporaryVariables tempVars )
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    init(vars);


    // XR_GENERAL_64 receives rt1 and rt2 as given, plus a REG_32 built at index 0x1F, which is 31,
    // in the slot before them. The total size 128 is twice the trailing 64 that follows the BIT 1
    // argument; the leading 0 and access-type 6 are passed as given.
    new XR_GENERAL_64(
      new Immediate(Data.valueOf(TypeDefs.BYTE,0)),
      new REG_32(
        new Immediate(Data.valueOf(TypeDefs.INDEX,0x1F))
      ),
      rt1,
      rt2,
      rn,
      new Immediate(Data.valueOf(TypeDefs.BYTE,128)), // 128 bits
      new Immediate(Data.valueOf(TypeDefs.AccType,6)),
      new Immediate(Data.valueOf(TypeDefs.BIT,1)),
      new Immediate(Data.valueOf(TypeDefs.BYTE,64))
    ).execute(pe, vars);


  }

  public void decode( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;


  }
}
