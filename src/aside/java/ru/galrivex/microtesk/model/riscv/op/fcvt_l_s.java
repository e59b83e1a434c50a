/*
 * Models the fcvt.l.s operation: a factory builds it from named operands, syntax and image render
 * it as assembly text and as a 32-bit binary string, and action converts the low 32 bits of rs1
 * into a signed 64-bit integer in rd. Info is the public factory. Its "#root" shortcut,
 * Info_instruction, builds the same operation wrapped in an instruction. Both factories look up
 * operands under the names rd and rs1, the same names the constructor registers.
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
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fcvt_l_s extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP, "fcvt_l_s" , fcvt_l_s.class, null );
      addArgument( "rd", X.INFO );
      addArgument( "rs1", FR.INFO );
      addShortcut( new Info_instruction(), "#root" );
    }

    @Override
    public IsaPrimitive create( Map< String, IsaPrimitive> args )
    {
      // getArgument finds each operand by its registered name, so an entry of another primitive
      // type fails this cast with a ClassCastException.
      final X rd  = ( X  ) getArgument( "rd"  , args );
      final FR rs1 = ( FR ) getArgument( "rs1" , args );
      return new fcvt_l_s ( rd , rs1 );
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super( IsaPrimitiveKind.OP, "fcvt_l_s" , instruction.class, null );
      addArgument( "rd", X.INFO );
      addArgument( "rs1", FR.INFO );
    }

    @Override
    public IsaPrimitive create( Map< String, IsaPrimitive> args )
    {
      final X rd  = ( X  ) getArgument( "rd"  , args );
      final FR rs1 = ( FR ) getArgument( "rs1" , args );
      return new instruction( new fcvt_l_s ( rd , rs1 ) );
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final FR rs1;

  public fcvt_l_s( X rd , FR rs1 )
  {
    // These asserts run only with assertions enabled; without them an unsupported operand is
    // stored unchecked.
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
      "fcvt.l.s",
       rd.syntax(vars__),
       rs1.syntax(vars__)
    );
  }

  @Override
  public String image( TemporaryVariables tempVars )
  {
    final TempVars vars__ = ( TempVars ) tempVars;

    // Fields follow the RISC-V R-type order: funct7 1100000, then rs2 field 00010, which selects
    // the signed 64-bit form (fcvt_lu_s uses 00011), then rs1, a 3-bit rounding field built from
    // zero, rd and opcode 1010011.
    return String.format
    (
      "1100000%5s%5s%3s%5s1010011",
       "00010",
       rs1.image(vars__),
       Data.valueOf (Type.CARD(3),0).toString(),
       rd.image(vars__)
    );
  }

  public void action( ProcessingElement procElem , TemporaryVariables tempVars )
  {
   	 final PE pe__ = ( PE ) procElem;  
     // Type.INT(64) sets the width and signedness of the integer that floatToInt produces for rd.
     final TempVars vars__ = ( TempVars ) tempVars;  
     // This converts the single in the low 32 bits of rs1 to an integer in rd.
     rd.access( pe__, vars__ ).store( Data.floatToInt ( Type.INT(64) , rs1.access( pe__, vars__ ).bitField ( 31 , 0 ).load () ) ); 
  }
}
