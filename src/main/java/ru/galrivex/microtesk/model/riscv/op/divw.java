/*
 * Models a signed divide on the low 32 bits of two X registers, sign-extending the 32-bit result
 * into rd. The action checks three cases in order. A zero divisor gives all ones. The one
 * overflowing pair gives back the dividend. Every other pair gets a signed quotient. As with the
 * other divide ops, Info builds the bare op and the Info_instruction shortcut builds it wrapped in
 * instruction from the names rd, rs1 and rs2.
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
 * DIVW - 32-Bit Signed Divide
 */
public final class divw extends IsaPrimitive 
{
  private static final class Info extends IsaPrimitiveInfoAnd 
  {
    Info() 
    {
      super(IsaPrimitiveKind.OP, "divw", divw.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
  
      // The shortcut is registered under "#root", so the wrapped form is reachable from this op's
      // descriptor.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) 
    {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);
      
      return new divw(rd, rs1, rs2);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd 
  {
    Info_instruction() 
    {
      super(IsaPrimitiveKind.OP, "divw", instruction.class, null);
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

      // The shortcut returns the instruction wrapper, not the bare divw.
      return new instruction(new divw(rd, rs1, rs2));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();      
  
  public final X rd;
  public final X rs1;
  public final X rs2;

  public divw(X rd, X rs1, X rs2) 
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

    return String.format("divw %s, %s, %s", rd.text(vars__), rs1.text(vars__), rs2.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) 
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // The layout is the same as divuw's except for the 3-bit field, which is 100 here instead of
    // 101.
    return String.format("0000001%s%s100%s0111011", rs2.image(vars__), rs1.image(vars__), rd.image(vars__));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) 
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    // The zero case must be tested before any division; only bits 31..0 of rs2 count.
    if (rs2.access(pe__, vars__).bitField(31,0).load().equals(Data.valueOf(Type.CARD(32), 0)))
    {
      // A zero divisor yields all ones in rd, whatever rs1 holds.
      rd.access(pe__, vars__).store(Data.valueOf(TypeDefs.XWORD, new BigInteger("ffffffffffffffff", 16)));
    }
    else if (rs1.access(pe__, vars__).bitField(31,0).load().equals(Data.valueOf(Type.CARD(32), 2147483648L)) && rs2.access(pe__, vars__).bitField(31,0).load().equals(Data.valueOf(Type.CARD(32), 4294967295L)))
    {
      // This branch is reached when rs1's low half is 2147483648 (0x80000000, the most negative
      // signed 32-bit value) and rs2's low half is 4294967295 (0xFFFFFFFF, which is -1 when
      // signed). The true quotient 2^31 does not fit in 32 signed bits, so the dividend is
      // sign-extended instead, giving 0xFFFFFFFF80000000.
      rd.access(pe__, vars__).store(Data.signExtend(TypeDefs.XWORD, rs1.access(pe__, vars__).bitField(31,0).load()));
    }
    else
    {
      // Both low halves are cast to INT before dividing, unlike divuw, which divides the raw
      // 32-bit fields. For example, 0xFFFFFFF8 (-8) divided by 2 gives -4, which sign-extends to
      // 0xFFFFFFFFFFFFFFFC.
      rd.access(pe__, vars__).store(Data.signExtend(TypeDefs.XWORD, Data.cast(TypeDefs.INT, rs1.access(pe__, vars__).bitField(31,0).load()).divide(Data.cast(TypeDefs.INT, rs2.access(pe__, vars__).bitField(31,0).load()))));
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
