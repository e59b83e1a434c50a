/*
 * Models a sysl operation. It holds a target register and a system-instruction operand, and it
 * prints assembly text and builds a bit-string image. When executed, it runs the operand and then
 * copies tempVars.sysValue into the register. Two descriptors build it from named arguments: one
 * as a bare op and one wrapped in an instruction. Every text, image and action path calls init
 * first, which initialises the operand on the same TempVars that syntax then reads.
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
import ru.galrivex.microtesk.model.armv8.mode.SYS_INST;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class sysl extends IsaPrimitive 
{
  
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "sysl", sysl.class, null);
      addArgument("rt", REG.INFO);
      addArgument("sys_ins", SYS_INST.INFO);
      // Registers the wrapping descriptor as a shortcut under "#root", so the same two arguments
      // can produce a whole instruction instead of a bare op.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // The cast throws ClassCastException if the "rt" entry is not a REG.
      final REG rt = (REG) getArgument("rt", args);
      final IsaPrimitive sys_ins = getArgument("sys_ins", args);
      return new sysl(rt, sys_ins);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "sysl", instruction.class, null);
      addArgument("rt", REG.INFO);
      addArgument("sys_ins", SYS_INST.INFO);
    }
  
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rt = (REG) getArgument("rt", args);
      final IsaPrimitive sys_ins = getArgument("sys_ins", args);
      return new instruction(new sysl(rt, sys_ins));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final REG rt;
  public final IsaPrimitive sys_ins;
  
  public sysl(final REG rt, final IsaPrimitive sys_ins)
  {
    modifier = Primitive.Modifier.NORMAL;
    this.rt = rt;
    this.sys_ins = sys_ins;
    addArgument("rt", rt);
    addArgument("sys_ins", sys_ins);
  }

  @Override
  public void init(final TemporaryVariables ltempVars)
  {
    PE pe = null;
    TempVars tempVars = (TempVars) ltempVars;
    
    sys_ins.init(tempVars);
  }

  public String syntax(final TemporaryVariables ltempVars)
  {
    PE pe = null;
    TempVars tempVars = (TempVars) ltempVars;
    
    // The four numeric fields below are read from tempVars after this call, which has run
    // sys_ins.init on that same object.
    init(tempVars);
    
    StringBuilder res = new StringBuilder();
    res.append(String.format("sysl %s, #%d, C%d, C%d, #%d", rt.text(tempVars), 
        tempVars.sys_op1.access().load().bigIntegerValue(), 
        tempVars.sys_crn.access().load().bigIntegerValue(), 
        tempVars.sys_crm.access().load().bigIntegerValue(),
        tempVars.sys_op2.access().load().bigIntegerValue()));
    return res.toString();
  }

  @Override
  public String image(final TemporaryVariables ltempVars)
  {
    PE pe = null;
    TempVars tempVars = (TempVars) ltempVars;
    
    init(tempVars);
    
    StringBuilder res = new StringBuilder();
    // %14s and %5s pad shorter sub-images with leading spaces but never cut longer ones, so the
    // total length depends on what sys_ins and rt return.
    res.append(String.format("1101010100101%14s%5s", sys_ins.image(tempVars), rt.image(tempVars)));
    return res.toString();
  }

  public void action(final ProcessingElement ppe, final TemporaryVariables ltempVars)
  {
    
    PE pe = (PE) ppe;
    TempVars tempVars = (TempVars) ltempVars;
    
    init(tempVars);
    
    // The operand must execute first, because the next line stores tempVars.sysValue into rt;
    // reversing them would copy whatever value was left there before.
    sys_ins.execute(pe, tempVars);
    rt.access(pe, tempVars).store(tempVars.sysValue.access().load());
  }

  public void decode(final TemporaryVariables ltempVars)
  {
    PE pe = null;
    TempVars tempVars = (TempVars) ltempVars;
  }
}
