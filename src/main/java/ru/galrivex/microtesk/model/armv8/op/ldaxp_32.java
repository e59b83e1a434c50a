/*
 * Models a paired load with two 32-bit registers rt1 and rt2 and a base register rn in three
 * forms: syntax gives assembly text, image gives a 32-character binary string, and action runs it
 * by forwarding all three registers to XR_GENERAL_32. The Info descriptor builds the op from an
 * argument map keyed "rt1", "rt2" and "rn". Its "#root" shortcut builds the same op wrapped in
 * instruction. syntax, image and action each call init first.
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

public final class ldaxp_32 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info( )
    {
      super( IsaPrimitiveKind.OP, "ldaxp_32", ldaxp_32.class, null );
      addArgument( "rt1", REG_32.INFO );
      addArgument( "rt2", REG_32.INFO );
      addArgument( "rn", REG.INFO );
      addShortcut( new Info_instruction( ), "#root" );
    }

    public IsaPrimitive create( final Map< String, IsaPrimitive > args )
    {
      final REG_32 rt1 = (REG_32)getArgument( "rt1", args );
      final REG_32 rt2 = (REG_32)getArgument( "rt2", args );
      final REG rn = (REG)getArgument( "rn", args );
      return new ldaxp_32(rt1,rt2,rn);
    }
  }

  /**
   * Uses the same three argument names and types as Info, so one argument map fits both
   * descriptors; this one returns the op wrapped in instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction( )
    {
      super( IsaPrimitiveKind.OP, "ldaxp_32", instruction.class, null );
      addArgument( "rt1", REG_32.INFO );
      addArgument( "rt2", REG_32.INFO );
      addArgument( "rn", REG.INFO );
    }

    public IsaPrimitive create( final Map< String, IsaPrimitive > args )
    {
      final REG_32 rt1 = (REG_32)getArgument( "rt1", args );
      final REG_32 rt2 = (REG_32)getArgument( "rt2", args );
      final REG rn = (REG)getArgument( "rn", args );
      return new instruction(new ldaxp_32(rt1,rt2,rn));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info( );

  public final REG_32 rt1;
  public final REG_32 rt2;
  public final REG rn;

  /**
   * rt1 and rt2 are REG_32 while rn stays REG, matching the types the descriptors register for
   * each name.
   */
  public ldaxp_32(REG_32 rt1, REG_32 rt2, REG rn)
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
   * Prints the same mnemonic as the 64-bit form. The register texts differ, and an rn at index 31
   * still shows as "sp" with a fixed "#0" offset.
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
   * The layout matches ldaxp: 17 fixed bits, then rt2, rn, rt1, for 32 characters. Only the second
   * fixed character differs, 0 here against 1 there.
   */
  @Override
  public String image( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);


    return String.format("10001000011111111%5s%5s%5s",rt2.image( vars ),rn.image( vars ),rt1.image( vars ));
  }

  public void action( final ProcessingElement procElem,
                      final TemporaryVariables tempVars )
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    init(vars);


    // Both data registers are 32-bit, and every width halves relative to ldaxp: the total size is
    // 64 = 2 × 32, with BIT 1 and a trailing width of 32. A REG_32 at index 0x1F (31) fills the
    // slot before rt1, and the leading 0 and access-type 6 are passed as given.
    new XR_GENERAL_32(
      new Immediate(Data.valueOf(TypeDefs.BYTE,0)),
      new REG_32(
        new Immediate(Data.valueOf(TypeDefs.INDEX,0x1F))
      ),
      rt1,
      rt2,
      rn,
      new Immediate(Data.valueOf(TypeDefs.BYTE,64)), // 64 bits
      new Immediate(Data.valueOf(TypeDefs.AccType,6)),
      new Immediate(Data.valueOf(TypeDefs.BIT,1)),
      new Immediate(Data.valueOf(TypeDefs.BYTE,32))
    ).execute(pe, vars);


  }

  public void decode( final TemporaryVariables tempVars )
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;


  }
}
