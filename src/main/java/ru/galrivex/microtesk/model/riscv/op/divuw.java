/*
 * Models a divide that uses only the low 32 bits of two X registers and sign-extends the 32-bit
 * quotient into the full rd. A zero low half in the divisor yields all ones in rd. Info builds the
 * bare op and the Info_instruction shortcut builds it wrapped in instruction, both from the
 * argument names rd, rs1 and rs2. syntax and image render the op as assembly text and as a bit
 * string.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.math.BigInteger;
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
import ru.galrivex.microtesk.model.riscv.mode.X;

/*
 * DIVUW - 32-Bit Unsigned Divide
 */
public final class divuw extends IsaPrimitive 
{
  private static final class Info extends IsaPrimitiveInfoAnd 
  {
    Info() 
    {
      // The three operands use X.INFO and must be declared under the same names the constructor
      // passes to addArgument.
      super(IsaPrimitiveKind.OP, "divuw", divuw.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
  
      // The shortcut lets the wrapped form be produced from this descriptor without building the
      // op and its instruction wrapper separately.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) 
    {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);
      
      return new divuw(rd, rs1, rs2);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd 
  {
    Info_instruction() 
    {
      super(IsaPrimitiveKind.OP, "divuw", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) 
    {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);

      // The result is an instruction wrapping divuw, so callers get the outer primitive.
      return new instruction(new divuw(rd, rs1, rs2));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();      
  
  public final X rd;
  public final X rs1;
  public final X rs2;

  public divuw(X rd, X rs1, X rs2) 
  {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;
    
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) 
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    return String.format("divuw %s, %s, %s", rd.text(vars__), rs1.text(vars__), rs2.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) 
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // The field layout is the same as divu's; only the final 7-bit constant differs, 0111011
    // instead of 0110011.
    return String.format("0000001%s%s101%s0111011", rs2.image(vars__), rs1.image(vars__), rd.image(vars__));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) 
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    // Only bits 31..0 of rs2 are tested, so a register holding 0x100000000 counts as a zero
    // divisor and takes the all-ones branch.
    if (rs2.access(pe__, vars__).bitField(31,0).load().equals(Data.valueOf(Type.CARD(32), 0)))
    {
      // The result is all ones across XWORD, regardless of rs1.
      rd.access(pe__, vars__).store(Data.valueOf(TypeDefs.XWORD, new BigInteger("ffffffffffffffff", 16)));
    }
    else
    {
      // The two low halves are divided and the quotient is sign-extended. For example, 0xFFFFFFFE
      // divided by 1 gives 0xFFFFFFFE; its bit 31 is set, so rd becomes 0xFFFFFFFFFFFFFFFE.
      rd.access(pe__, vars__).store(Data.signExtend(TypeDefs.XWORD, rs1.access(pe__, vars__).bitField(31,0).load().divide(rs2.access(pe__, vars__).bitField(31,0).load())));
    }
  }

  @Override
  public void init(TemporaryVariables tempVars) 
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }

  @Override
  public void decode(TemporaryVariables tempVars) 
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }
}
