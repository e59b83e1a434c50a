/*
 * Models the register-less tlbi form as a pseudo operation that carries only a TLBI
 * system-instruction operand and prints just that operand. Its image and its action both supply
 * register index 31 in place of a register operand. The action delegates to a sys operation built
 * from the operand and REG 31. Descriptors build it as a bare op or wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.SYS_TLBI_INST;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class tlbi extends IsaPrimitive 
{
  
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "tlbi", tlbi.class, null);
      addArgument("sys_ins", SYS_TLBI_INST.INFO);
      // The "#root" shortcut builds the op already wrapped in an instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final IsaPrimitive sys_ins = getArgument("sys_ins", args);
      return new tlbi(sys_ins);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "tlbi", instruction.class, null);
      addArgument("sys_ins", SYS_TLBI_INST.INFO);
    }
  
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final IsaPrimitive sys_ins = getArgument("sys_ins", args);
      return new instruction(new tlbi(sys_ins));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final IsaPrimitive sys_ins;
  
  public tlbi(final IsaPrimitive sys_ins)
  {
    // Marked PSEUDO, unlike sysl and the test-bit branches, which use NORMAL.
    modifier = Primitive.Modifier.PSEUDO;
    this.sys_ins = sys_ins;
    addArgument("sys_ins", sys_ins);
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
    // No register appears in the text, even though image and action use index 31.
    res.append(String.format("tlbi %s", sys_ins.text(tempVars)));
    return res.toString();
  }

  @Override
  public String image(final TemporaryVariables ltempVars)
  {
    PE pe = null;
    TempVars tempVars = (TempVars) ltempVars;
    
    init(tempVars);
    
    StringBuilder res = new StringBuilder();
    // The last field is the string of INDEX value 31, in the position where tlbi_reg puts rt's
    // image.
    res.append(String.format("1101010100001%14s%5s", sys_ins.image(tempVars), Data.valueOf(TypeDefs.INDEX, 31).toString()));
    return res.toString();
  }

  public void action(final ProcessingElement ppe, final TemporaryVariables ltempVars)
  {
    PE pe = (PE) ppe;
    TempVars tempVars = (TempVars) ltempVars;
    
    init(tempVars);
    
    // Execution is fully delegated: a fresh sys op with register index 31 runs on the same PE and
    // TempVars, so this class adds no behaviour of its own.
    new sys(sys_ins, new REG(new Immediate(
        Data.valueOf(TypeDefs.INDEX, 31)))).execute(pe, tempVars);
  }

  public void decode(final TemporaryVariables ltempVars)
  {
    PE pe = null;
    TempVars tempVars = (TempVars) ltempVars;
  }
}
