/*
 * Models the fcvt.lu.d operation, which reads the 64-bit pattern in rs1 as a FLOAT64 and converts
 * it to an unsigned 64-bit integer in rd. Instances come from Info or, through its "#root"
 * shortcut, from Info_instruction, which wraps the new operation in an instruction. Both factories
 * look up rd and rs1 by the names the constructor registers. syntax and image give the assembly
 * text and the 32-bit encoding. action picks one of three cases from the sign bit and a 2^63
 * limit.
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
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.mode.X;

/**
 * Operation primitive for fcvt.lu.d. It has an X destination and an FR source, the same operand
 * kinds as fcvt_l_d, and converts unsigned where fcvt_l_d converts signed.
 */
public final class fcvt_lu_d extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP, "fcvt_lu_d" , fcvt_lu_d.class, null );
      addArgument( "rd", X.INFO );
      addArgument( "rs1", FR.INFO );
      addShortcut( new Info_instruction(), "#root" );
    }

    @Override
    public IsaPrimitive create( Map< String, IsaPrimitive> args )
    {
      final X rd  = ( X  ) getArgument( "rd"  , args );
      final FR rs1 = ( FR ) getArgument( "rs1" , args );
      return new fcvt_lu_d ( rd , rs1 );
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super( IsaPrimitiveKind.OP, "fcvt_lu_d" , instruction.class, null );
      addArgument( "rd", X.INFO );
      addArgument( "rs1", FR.INFO );
    }

    @Override
    public IsaPrimitive create( Map< String, IsaPrimitive> args )
    {
      final X rd  = ( X  ) getArgument( "rd"  , args );
      final FR rs1 = ( FR ) getArgument( "rs1" , args );
      return new instruction( new fcvt_lu_d ( rd , rs1 ) );
    }
  }

  /**
   * Building INFO also builds the Info_instruction shortcut, so both factories exist once the
   * class is loaded.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final FR rs1;

  public fcvt_lu_d( X rd , FR rs1 )
  {
    assert X.INFO.isSupported( rd );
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
      "fcvt.lu.d",
       rd.syntax(vars__),
       rs1.syntax(vars__)
    );
  }

  @Override
  public String image( TemporaryVariables tempVars )
  {
    final TempVars vars__ = ( TempVars ) tempVars;

    // Only funct7 sets this apart from fcvt_lu_s: 1100001 here against 1100000 there. The rs2
    // field 00011 marks the unsigned 64-bit form in both.
    return String.format
    (
      "1100001%5s%5s%3s%5s1010011",
       "00011",
       rs1.image(vars__),
       Data.valueOf (Type.CARD(3),0).toString(),
       rd.image(vars__)
    );
  }

  public void action( ProcessingElement procElem , TemporaryVariables tempVars )
  {
                final PE this__ = ( PE ) procElem;  
        final TempVars vars__ = ( TempVars ) tempVars;  
          // Unsigned conversion: the sign bit set gives zero. A value of 2^63 or more, which a
          // signed conversion would hold at 2^63 - 1, is converted less 2^63 and bit 63 then set,
          // so 1e19 gives 0x8AC7230489E80000.
          final Data value = Data.cast( TypeDefs.FLOAT64 , rs1.access( this__ , vars__ ).bitField( 63 , 0 ).load() );
          // The limit is built in FLOAT64, the same type as value, so the comparison and the
          // subtraction below work on one type, and 2^63 is exact in it.
          final Data limit = Data.valueOf( TypeDefs.FLOAT64 , 0x1p63 );
          // The sign test runs first, so every pattern with bit 63 set lands here, including -0.0
          // and NaNs with that bit set, and never reaches the NaN check below.
          if ( rs1.access( this__ , vars__ ).bitField( 63 , 63 ).load().equals( Data.valueOf( Type.CARD(1) , 1 ) ) )
          {
            rd.access( this__ , vars__ ).store( Data.valueOf( TypeDefs.XWORD , 0 ) );
          }
          else if ( value.compareTo( limit ) < 0 || value.isNan() )
          {
            // Values below 2^63 convert directly, and a NaN with a clear sign bit is also sent
            // here rather than through the subtraction.
            rd.access( this__ , vars__ ).store( Data.floatToInt( TypeDefs.DWORD , value ) );
          }
          else
          {
            // All of rd is written before bit 63 is set; in the other order this store would clear
            // the bit. For exactly 2^63 the difference is 0.0, which converts to 0, and setting
            // bit 63 gives 0x8000000000000000.
            rd.access( this__ , vars__ ).store( Data.floatToInt( TypeDefs.DWORD , value.subtract( limit ) ) );
            rd.access( this__ , vars__ ).bitField( 63 , 63 ).store( Data.valueOf( Type.CARD(1) , 1 ) );
          }
  }
}
