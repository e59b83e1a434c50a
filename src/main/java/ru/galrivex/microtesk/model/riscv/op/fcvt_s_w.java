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
 * Operation primitive for fcvt.s.w. It takes a 32-bit integer from the low word of an X register
 * and writes a single-precision result into the low word of an F register.
 */
public final class fcvt_s_w extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP, "fcvt_s_w" , fcvt_s_w.class, null );
      addArgument( "rd", F.INFO );
      addArgument( "rs1", X.INFO );
      addShortcut( new Info_instruction(), "#root" );
    }

    @Override
    public IsaPrimitive create( Map< String, IsaPrimitive> args )
    {
      final F rd  = ( F  ) getArgument( "rd"  , args );
      final X rs1 = ( X ) getArgument( "rs1" , args );
      return new fcvt_s_w ( rd , rs1 );
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super( IsaPrimitiveKind.OP, "fcvt_s_w" , instruction.class, null );
      addArgument( "rd", F.INFO );
      addArgument( "rs1", X.INFO );
    }

    @Override
    public IsaPrimitive create( Map< String, IsaPrimitive> args )
    {
      final F rd  = ( F  ) getArgument( "rd"  , args );
      final X rs1 = ( X ) getArgument( "rs1" , args );
      return new instruction( new fcvt_s_w ( rd , rs1 ) );
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final F rd;
  public final X rs1;

  public fcvt_s_w( F rd , X rs1 )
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
      "fcvt.s.w",
       rd.syntax(vars__),
       rs1.syntax(vars__)
    );
  }

  @Override
  public String image( TemporaryVariables tempVars )
  {
    final TempVars vars__ = ( TempVars ) tempVars;

    // The fields are funct7 1101000, rs2 00000, rs1, a zero-valued 3-bit field, rd, opcode
    // 1010011, for a total of 32 characters with five-character register images.
    return String.format
    (
      "1101000%5s%5s%3s%5s1010011",
       "00000",
       rs1.image(vars__),
       Data.valueOf (Type.CARD(3),0).toString(),
       rd.image(vars__)
    );
  }

  public void action( ProcessingElement procElem , TemporaryVariables tempVars )
  {
    final PE pe = ( PE ) procElem;  
    final TempVars vars__ = ( TempVars ) tempVars;  
    
    // rd is cleared in full so that bits above 31 are zero after the low word is written. Omitting
    // this would leave the previous upper contents of rd in place.
    rd.access( pe, vars__ ).store( Data.valueOf ( TypeDefs.XWORD,0 ) ); 
    // Only bits 31..0 of rs1 are converted, as a signed word. For example, a source holding
    // 0xFFFFFFFF00000005 supplies the word 0x00000005, and the upper half is ignored; 0xFFFFFFFF
    // gives -1.0. The FLOAT32 result fills bits 31..0 of rd.
    rd.access( pe, vars__ ).bitField ( 31 , 0 ).store( Data.intToFloat ( TypeDefs.FLOAT32 , Data.cast ( TypeDefs.INT , rs1.access ( pe, vars__ ).bitField ( 31 , 0 ).load ( ) ) ) ); 
  }
}
