/*
 * Models the fcvt.s.lu operation, which converts the 64-bit value of rs1 to a single-precision
 * result in the low 32 bits of rd. As in the other conversions here, Info builds the primitive
 * from operands named rd and rs1. Its "#root" shortcut, Info_instruction, builds it inside an
 * instruction. syntax and image give the assembly text and the 32-bit encoding. action clears rd
 * and then writes the converted low word.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

/**
 * Operation primitive for fcvt.s.lu. It has an F destination and an X source, the same operand
 * kinds as fcvt_s_l.
 */
public final class fcvt_s_lu extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP, "fcvt_s_lu" , fcvt_s_lu.class, null );
      addArgument( "rd", F.INFO );
      addArgument( "rs1", X.INFO );
      addShortcut( new Info_instruction(), "#root" );
    }

    @Override
    public IsaPrimitive create( Map< String, IsaPrimitive> args )
    {
      // Each operand is looked up under the name the constructor registers; an entry of another
      // primitive type fails the cast.
      final F rd  = ( F  ) getArgument( "rd"  , args );
      final X rs1 = ( X ) getArgument( "rs1" , args );
      return new fcvt_s_lu ( rd , rs1 );
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super( IsaPrimitiveKind.OP, "fcvt_s_lu" , instruction.class, null );
      addArgument( "rd", F.INFO );
      addArgument( "rs1", X.INFO );
    }

    @Override
    public IsaPrimitive create( Map< String, IsaPrimitive> args )
    {
      final F rd  = ( F  ) getArgument( "rd"  , args );
      final X rs1 = ( X ) getArgument( "rs1" , args );
      return new instruction( new fcvt_s_lu ( rd , rs1 ) );
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final F rd;
  public final X rs1;

  public fcvt_s_lu( F rd , X rs1 )
  {
    assert F.INFO.isSupported( rd );
    assert X.INFO.isSupported( rs1 );
    this.rd = rd;
    this.rs1 = rs1;
    addArgument( "rd" , rd  );
    addArgument( "rs1" , rs1 );
  }

  @Override
  public String syntax( TemporaryVariables tempVars )
  {
    final TempVars vars__ = ( TempVars ) tempVars;
    
    return String.format
    (
      "%s %s, %s",
      "fcvt.s.lu",
       rd.syntax(vars__),
       rs1.syntax(vars__)
    );
  }

  @Override
  public String image( TemporaryVariables tempVars )
  {
    final TempVars vars__ = ( TempVars ) tempVars;

    // This matches the fcvt_s_l encoding except for the rs2 field, 00011 here, which alone tells
    // the two apart.
    return String.format
    (
      "1101000%5s%5s%3s%5s1010011",
       "00011",
       rs1.image(vars__),
       Data.valueOf (Type.CARD(3),0).toString(),
       rd.image(vars__)
    );
  }

  public void action( ProcessingElement procElem , TemporaryVariables tempVars )
  {
                final PE pe = ( PE ) procElem;  
        final TempVars vars__ = ( TempVars ) tempVars;  
          // As fcvt_s_l, but rs1 is read as the unsigned XWORD it is: all ones gives 2^64, not -1.0.
          rd.access( pe, vars__ ).store( Data.valueOf ( TypeDefs.FLOAT64 , 0 ) );
          // Unlike fcvt_s_l, no cast to XINT is applied, so intToFloat receives rs1 in whatever
          // type its load returns. Because this write covers only bits 31..0, the clearing store
          // above must run first, or bits 63..32 would keep the previous contents of rd.
          rd.access( pe, vars__ ).bitField( 31, 0 ).store( Data.intToFloat ( TypeDefs.FLOAT32 , rs1.access ( pe, vars__ ).load ( ) ) );
  }
}
