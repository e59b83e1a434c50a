/*
 * Models a register subtract that works on the low 32 bits of two 64-bit registers and stores the
 * sign-extended result, with assembly text, a 32-bit binary image and execution. Info builds the
 * bare operation, and its shortcut descriptor Info_instruction builds it wrapped in an
 * instruction. action keeps the 32-bit difference in vars__.temp before widening it into rd.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class subu extends IsaPrimitive 
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "subu", subu.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      // Same "#root" shortcut as the other ops here: the alternate descriptor wraps the result in
      // an instruction.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final R rs = (R)getArgument("rs", args);
      final R rt = (R)getArgument("rt", args);
      return new subu(rd, rs, rt);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "subu", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final R rs = (R)getArgument("rs", args);
      final R rt = (R)getArgument("rt", args);
      return new instruction(new subu(rd, rs, rt));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rd;
  public final R rs;
  public final R rt;
  
  public subu(R rd, R rs, R rt) 
  {
    // Checked only when Java assertions are enabled.
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);
    this.rd = rd;
    this.rs = rs;
    this.rt = rt;
  }
  
  @Override
  public void init(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
  }
  
  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);;
    
    return String.format("subu %s, %s, %s", 
        rd.syntax(vars__),
        rs.syntax(vars__),
        rt.syntax(vars__));
  }
  
  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);;
    
    // Fields go rs, rt, rd, unlike the assembly order rd, rs, rt; with 6 leading and 11 trailing
    // fixed bits, each register image must be exactly 5 characters for the word to be 32 bits.
    return String.format("000000%5s%5s%5s00000100011", 
        rs.image(vars__),
        rt.image(vars__),
        rd.image(vars__));
  }
  
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);;
    
    // Each source must be a sign-extended 32-bit value, so bit 31 widened to WORD must equal bits
    // 63..32. For example rs = 0x0000000080000000 has bit 31 set but a zero upper word, so it
    // reaches Execution.unpredicted().
    if (!(Data.signExtend(TypeDefs.WORD, rs.access(pe__, vars__).bitField(31, 31).load()).equals(rs.access(pe__, vars__).bitField(63, 32).load())) || !(Data.signExtend(TypeDefs.WORD, rt.access(pe__, vars__).bitField(31, 31).load()).equals(rt.access(pe__, vars__).bitField(63, 32).load()))) 
    {
      Execution.unpredicted();
    }
    // Only bits 31..0 are subtracted, and no overflow test is made on the result.
    vars__.temp.access().store(rs.access(pe__, vars__).bitField(31, 0).load().subtract(rt.access(pe__, vars__).bitField(31, 0).load()));
    // The 32-bit difference is widened by its sign bit, so 0x80000000 becomes 0xFFFFFFFF80000000
    // in rd.
    rd.access(pe__, vars__).store(Data.signExtend(TypeDefs.DWORD, vars__.temp.access().load()));
  }
}
