/*
 * Models the tlbi form that takes a register, pairing a TLBI system-instruction operand with
 * register rt as a pseudo operation. The text lists the operand and then the register, and the
 * image appends rt's image after a fixed pattern and the operand's image. Execution builds a sys
 * operation from the same two operands and runs it. It differs from tlbi only in using rt where
 * tlbi fixes register index 31.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.SYS_TLBI_INST_REG;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class tlbi_reg extends IsaPrimitive 
{
  
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "tlbi_reg", tlbi_reg.class, null);
      addArgument("sys_ins", SYS_TLBI_INST_REG.INFO);
      // Argument order is sys_ins then rt, matching the constructor and the text.
      addArgument("rt", REG.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final IsaPrimitive sys_ins = getArgument("sys_ins", args);
      // A ClassCastException results if the "rt" entry is not a REG.
      final REG rt = (REG) getArgument("rt", args);
      return new tlbi_reg(sys_ins, rt);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "tlbi_reg", instruction.class, null);
      addArgument("sys_ins", SYS_TLBI_INST_REG.INFO);
      addArgument("rt", REG.INFO);
    }
  
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final IsaPrimitive sys_ins = getArgument("sys_ins", args);
      final REG rt = (REG) getArgument("rt", args);
      return new instruction(new tlbi_reg(sys_ins, rt));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final IsaPrimitive sys_ins;
  public final REG rt;
  
  public tlbi_reg(final IsaPrimitive sys_ins, final REG rt)
  {
    modifier = Primitive.Modifier.PSEUDO;
    this.sys_ins = sys_ins;
    this.rt = rt;
    addArgument("sys_ins", sys_ins);
    addArgument("rt", rt);
  }

  @Override
  public void init(final TemporaryVariables ltempVars)
  {
    PE pe = null;
    TempVars tempVars = (TempVars) ltempVars;
    
  }

  public String syntax(final TemporaryVariables ltempVars)
  {
    PE pe = null;
    TempVars tempVars = (TempVars) ltempVars;
    
    init(tempVars);
    
    StringBuilder res = new StringBuilder();
    // The operand comes first and the register second, each taken from its own text method.
    res.append(String.format("tlbi %s, %s", sys_ins.text(tempVars), rt.text(tempVars)));
    return res.toString();
  }

  @Override
  public String image(final TemporaryVariables ltempVars)
  {
    PE pe = null;
    TempVars tempVars = (TempVars) ltempVars;
    
    init(tempVars);
    
    StringBuilder res = new StringBuilder();
    // Same literal prefix as tlbi; only the final 5-character field differs, coming from rt
    // instead of the fixed index 31.
    res.append(String.format("1101010100001%14s%5s", sys_ins.image(tempVars), rt.image(tempVars)));
    return res.toString();
  }

  public void action(final ProcessingElement ppe, final TemporaryVariables ltempVars)
  {
    PE pe = (PE) ppe;
    TempVars tempVars = (TempVars) ltempVars;
    
    init(tempVars);
    
    // Delegates to sys, whose execution on this PE and TempVars supplies all the behaviour; rt is
    // passed through unchanged.
    new sys(sys_ins, rt).execute(pe, tempVars);
  }

  public void decode(final TemporaryVariables ltempVars)
  {
    PE pe = null;
    TempVars tempVars = (TempVars) ltempVars;
  }
}
