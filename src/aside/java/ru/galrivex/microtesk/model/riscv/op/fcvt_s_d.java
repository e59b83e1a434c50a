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
import ru.galrivex.microtesk.model.riscv.mode.FR;

/**
 * Operation primitive for fcvt.s.d. Both operands are FR registers, and the result occupies the
 * low 32 bits of rd.
 */
public final class fcvt_s_d extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP, "fcvt_s_d" , fcvt_s_d.class, null );
      addArgument( "rd", FR.INFO );
      addArgument( "rs1", FR.INFO );
      addShortcut( new Info_instruction(), "#root" );
    }

    @Override
    public IsaPrimitive create( Map< String, IsaPrimitive> args )
    {
      final FR rd  = ( FR  ) getArgument( "rd"  , args );
      final FR rs1 = ( FR ) getArgument( "rs1" , args );
      return new fcvt_s_d ( rd , rs1 );
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super( IsaPrimitiveKind.OP, "fcvt_s_d" , instruction.class, null );
      addArgument( "rd", FR.INFO );
      addArgument( "rs1", FR.INFO );
    }

    @Override
    public IsaPrimitive create( Map< String, IsaPrimitive> args )
    {
      final FR rd  = ( FR  ) getArgument( "rd"  , args );
      final FR rs1 = ( FR ) getArgument( "rs1" , args );
      return new instruction( new fcvt_s_d ( rd , rs1 ) );
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final FR rd;
  public final FR rs1;

  public fcvt_s_d( FR rd , FR rs1 )
  {
    assert FR.INFO.isSupported( rd );
    assert FR.INFO.isSupported( rs1 );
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
      "fcvt.s.d",
       rd.syntax(vars__),
       rs1.syntax(vars__)
    );
  }

  @Override
  public String image( TemporaryVariables tempVars )
  {
    final TempVars vars__ = ( TempVars ) tempVars;

    // The fields are funct7 0100000, rs2 00001, rs1, a zero-valued 3-bit field, rd, opcode
    // 1010011. The string is 32 characters when each register image is five characters.
    return String.format
    (
      "0100000%5s%5s%3s%5s1010011",
       "00001",
       rs1.image(vars__),
       Data.valueOf (Type.CARD(3),0).toString(),
       rd.image(vars__)
    );
  }

  public void action( ProcessingElement procElem , TemporaryVariables tempVars )
  {
    final PE this__ = ( PE ) procElem;  
    final TempVars vars__ = ( TempVars ) tempVars;  
    
    // This step reads bits 63..0 of rs1, casts them to FLOAT64 and keeps the result in temp_fpd
    // until the narrowing step. It comes before rd is zeroed, so rd may name the same register.
    vars__.temp_fpd.access( ).store ( Data.cast ( TypeDefs.FLOAT64 , rs1.access ( this__, vars__ ).bitField (63,0).load () ) ); 
    // The whole of rd is zeroed so that bits above 31 read as zero once only the low word is
    // written below. Without this step, stale upper bits from the previous value would remain.
    rd.access( this__, vars__ ).store( Data.valueOf ( TypeDefs.XWORD,0 ) ); 
    // floatToFloat produces a FLOAT32 from the double. Only bits 31..0 of rd receive it, so the
    // upper bits keep the zero stored above.
    rd.access( this__, vars__ ).bitField ( 31 , 0 ).store( Data.floatToFloat ( TypeDefs.FLOAT32 , vars__.temp_fpd.access( ).load ( ) ) ); 
  }
}
