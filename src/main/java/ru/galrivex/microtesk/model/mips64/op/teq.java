/*
 * Models a trap-on-equal operation on two 64-bit registers: it prints "teq rs, rt", encodes rs and
 * rt into a 32-bit image and, when executed, raises the "Trap" exception if the two registers are
 * equal. Info builds the bare operation, and the "#root" shortcut Info_instruction builds it
 * wrapped in an instruction. Nothing is written when the registers differ.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class teq extends IsaPrimitive 
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "teq", teq.class, null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rs = (R)getArgument("rs", args);
      final R rt = (R)getArgument("rt", args);
      return new teq(rs, rt);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "teq", instruction.class, null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rs = (R)getArgument("rs", args);
      final R rt = (R)getArgument("rt", args);
      return new instruction(new teq(rs, rt));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rs;
  public final R rt;
  
  public teq(R rs, R rt) 
  {
    // Checked only when Java assertions are enabled.
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);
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
    
    return String.format("teq %s, %s", 
        rs.syntax(vars__),
        rt.syntax(vars__));
  }
  
  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);;
    
    // rs and then rt fill the two 5-bit fields, followed by 16 fixed bits, giving 6 + 5 + 5 + 16 =
    // 32.
    return String.format("000000%5s%5s0000000000110100", 
        rs.image(vars__),
        rt.image(vars__));
  }
  
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);;
    
    // All 64 bits are compared, so values that differ only in an upper bit, such as
    // 0x0000000100000000 and 0, do not trap.
    if (rs.access(pe__, vars__).bitField(63, 0).load().equals(rt.access(pe__, vars__).bitField(63, 0).load())) 
    {
      Execution.exception("Trap");
    }
  }
}
