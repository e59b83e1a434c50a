/*
 * Models the fcvt.lu.s operation: it reads the low 32 bits of rs1 as a FLOAT32 and converts them
 * to an unsigned 64-bit integer in rd. Info builds it from named operands, and its "#root"
 * shortcut, Info_instruction, builds it wrapped in an instruction. syntax and image give the
 * assembly text and the 32-bit encoding. action makes the same three-way choice as fcvt_lu_d, but
 * tests bit 31 for the sign and compares with a FLOAT32 limit, and the result still fills all 64
 * bits of rd.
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

public final class fcvt_lu_s extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP, "fcvt_lu_s" , fcvt_lu_s.class, null );
      addArgument( "rd", X.INFO );
      addArgument( "rs1", FR.INFO );
      addShortcut( new Info_instruction(), "#root" );
    }

    @Override
    public IsaPrimitive create( Map< String, IsaPrimitive> args )
    {
      final X rd  = ( X  ) getArgument( "rd"  , args );
      final FR rs1 = ( FR ) getArgument( "rs1" , args );
      return new fcvt_lu_s ( rd , rs1 );
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super( IsaPrimitiveKind.OP, "fcvt_lu_s" , instruction.class, null );
      addArgument( "rd", X.INFO );
      addArgument( "rs1", FR.INFO );
    }

    @Override
    public IsaPrimitive create( Map< String, IsaPrimitive> args )
    {
      final X rd  = ( X  ) getArgument( "rd"  , args );
      final FR rs1 = ( FR ) getArgument( "rs1" , args );
      return new instruction( new fcvt_lu_s ( rd , rs1 ) );
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final FR rs1;

  public fcvt_lu_s( X rd , FR rs1 )
  {
    // Checked only when assertions are enabled; the operands are registered as rd and rs1 either
    // way.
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
      "fcvt.lu.s",
       rd.syntax(vars__),
       rs1.syntax(vars__)
    );
  }

  @Override
  public String image( TemporaryVariables tempVars )
  {
    final TempVars vars__ = ( TempVars ) tempVars;

    // The layout matches fcvt_l_s except for the rs2 field: 00011 instead of 00010, which alone
    // separates the unsigned conversion from the signed one here.
    return String.format
    (
      "1100000%5s%5s%3s%5s1010011",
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
          // so 1e19, as the single 0x5F0AC723, gives 0x8AC7230000000000.
          final Data value = Data.cast( TypeDefs.FLOAT32 , rs1.access( this__ , vars__ ).bitField( 31 , 0 ).load() );
          // 2^63 is exact in single precision, as the pattern 0x5F000000, so building the limit in
          // FLOAT32 does not round it.
          final Data limit = Data.valueOf( TypeDefs.FLOAT32 , 0x1p63 );
          // Only bit 31 of rs1 is tested, the sign of the single, so bits 63..32 of rs1 play no
          // part in any branch.
          if ( rs1.access( this__ , vars__ ).bitField( 31 , 31 ).load().equals( Data.valueOf( Type.CARD(1) , 1 ) ) )
          {
            rd.access( this__ , vars__ ).store( Data.valueOf( TypeDefs.XWORD , 0 ) );
          }
          else if ( value.compareTo( limit ) < 0 || value.isNan() )
          {
            // Any single below 2^63, and a NaN whose bit 31 is clear, converts straight to DWORD.
            rd.access( this__ , vars__ ).store( Data.floatToInt( TypeDefs.DWORD , value ) );
          }
          else
          {
            // Example: 0x5F000000 minus the limit is 0.0, which stores 0, and setting bit 63 then
            // gives 0x8000000000000000. This store must come before the bit is set, or it would
            // clear it.
            rd.access( this__ , vars__ ).store( Data.floatToInt( TypeDefs.DWORD , value.subtract( limit ) ) );
            rd.access( this__ , vars__ ).bitField( 63 , 63 ).store( Data.valueOf( Type.CARD(1) , 1 ) );
          }
  }
}
