/*
 * Models the fcvt.s.l operation, which converts the full 64-bit value of rs1, taken as signed, to
 * a single-precision result in the low 32 bits of rd. Info builds it from operands named rd and
 * rs1. Its "#root" shortcut, Info_instruction, builds the same operation wrapped in an
 * instruction. syntax renders the mnemonic followed by each operand's own syntax, image builds the
 * 32-bit encoding, and action performs the conversion.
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
 * Operation primitive for fcvt.s.l. A signed integer X source feeds an F destination.
 */
public final class fcvt_s_l extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP, "fcvt_s_l" , fcvt_s_l.class, null );
      addArgument( "rd", F.INFO );
      addArgument( "rs1", X.INFO );
      addShortcut( new Info_instruction(), "#root" );
    }

    @Override
    public IsaPrimitive create( Map< String, IsaPrimitive> args )
    {
      // Operands are found by the names registered in the constructor; a map entry of the wrong
      // primitive type fails this cast.
      final F rd  = ( F  ) getArgument( "rd"  , args );
      final X rs1 = ( X ) getArgument( "rs1" , args );
      return new fcvt_s_l ( rd , rs1 );
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super( IsaPrimitiveKind.OP, "fcvt_s_l" , instruction.class, null );
      addArgument( "rd", F.INFO );
      addArgument( "rs1", X.INFO );
    }

    @Override
    public IsaPrimitive create( Map< String, IsaPrimitive> args )
    {
      final F rd  = ( F  ) getArgument( "rd"  , args );
      final X rs1 = ( X ) getArgument( "rs1" , args );
      return new instruction( new fcvt_s_l ( rd , rs1 ) );
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final F rd;
  public final X rs1;

  public fcvt_s_l( F rd , X rs1 )
  {
    // Only enforced when assertions are enabled.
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
      "fcvt.s.l",
       rd.syntax(vars__),
       rs1.syntax(vars__)
    );
  }

  @Override
  public String image( TemporaryVariables tempVars )
  {
    final TempVars vars__ = ( TempVars ) tempVars;

    // funct7 1101000 is shared with fcvt_s_w and fcvt_s_lu. The rs2 field 00010 marks the signed
    // 64-bit source, against 00000 for fcvt_s_w and 00011 for fcvt_s_lu.
    return String.format
    (
      "1101000%5s%5s%3s%5s1010011",
       "00010",
       rs1.image(vars__),
       Data.valueOf (Type.CARD(3),0).toString(),
       rd.image(vars__)
    );
  }

  public void action( ProcessingElement procElem , TemporaryVariables tempVars )
  {
                final PE pe = ( PE ) procElem;  
        final TempVars vars__ = ( TempVars ) tempVars;  
    
    // The full rs1 value, read as signed, goes through intToFloat with a FLOAT32 target, and the
    // result is stored in the low 32 bits of rd. As in fcvt_s_w, rd is cleared first.
    rd.access( pe, vars__ ).store( Data.valueOf ( TypeDefs.FLOAT64 , 0 ) );
    // The cast to XINT makes the conversion signed. An rs1 of all ones becomes -1 and stores the
    // single -1.0, 0xBF800000, in bits 31..0. Bits 63..32 keep the zero written by the line above,
    // not the old contents of rd.
    rd.access( pe, vars__ ).bitField( 31, 0 ).store( Data.intToFloat ( TypeDefs.FLOAT32 , Data.cast ( TypeDefs.XINT , rs1.access ( pe, vars__ ).load ( ) ) ) ); 
  }
}
