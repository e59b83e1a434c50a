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

/**
 * Operation primitive for fcvt.lu.d. It has an X destination and an FR source, the same operand
 * kinds as fcvt_l_d, which it delegates to.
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
      // As in the other ops, the "#root" shortcut yields this operation wrapped in instruction,
      // with identical argument names and order.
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

    // The encoding is funct7 1100001, rs2 00011, rs1, a zero-valued 3-bit field, rd, opcode
    // 1010011, for a total of 32 characters. The funct7 here differs from the single-precision
    // forms in its last bit.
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
          // This class has no behavior of its own. A fresh fcvt_l_d built from the same rd and rs1
          // does the work, so edits to fcvt_l_d change this operation as well.
          new fcvt_l_d(rd,rs1).execute( this__ , vars__ );
  }
}
