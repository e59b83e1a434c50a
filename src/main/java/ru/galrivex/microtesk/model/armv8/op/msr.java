/*
 * Models a system-register write instruction: the value of general register rt, or zero when rt's
 * index is 31, is stored into the sys_reg operand. As in the read form, Info builds the bare
 * operation and Info_instruction, registered as the "#root" shortcut, wraps it in an instruction.
 * action works through the shared TempVars in a fixed order. sys_reg.init runs, sys_op0 is derived
 * from low_op0, CheckSystemAccess is executed, and only then is sys_reg written.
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
import ru.galrivex.microtesk.model.armv8.mode.SYSREG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class msr extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "msr", msr.class, null);
      // Arguments are declared sys_reg first, matching the constructor and the printed operand
      // order "msr sys_reg, rt".
      addArgument("sys_reg", SYSREG.INFO);
      addArgument("rt", REG.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments)
    {
      final IsaPrimitive sys_reg = getArgument("sys_reg", arguments);
      final REG rt = (REG) getArgument("rt", arguments);
      return new msr(sys_reg, rt);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "msr", instruction.class, null);
      addArgument("sys_reg", SYSREG.INFO);
      addArgument("rt", REG.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments)
    {
      final IsaPrimitive sys_reg = getArgument("sys_reg", arguments);
      final REG rt = (REG) getArgument("rt", arguments);
      return new instruction(new msr(sys_reg, rt));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final IsaPrimitive sys_reg;
  public final REG rt;
  
  public msr(IsaPrimitive sys_reg, REG rt)
  {
    this.modifier = Primitive.Modifier.NORMAL;
    this.sys_reg = sys_reg;
    this.rt = rt;
    addArgument("sys_reg", sys_reg);
    addArgument("rt", rt);
  }
  
  @Override
  public void init(final TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) temporaryVariables;
    
  }
  
  public String syntax(final TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) temporaryVariables;
    init(tv);
    return String.format("msr %s, %s", sys_reg.text(tv), rt.text(tv));
  }
  
  @Override
  public String image(final TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) temporaryVariables;
    init(tv);
    // Same layout as the read form except the fixed prefix, which differs in one bit position
    // (…0001 here, …0011 there).
    return String.format("110101010001%15s%5s", sys_reg.image(tv), rt.image(tv));
  }
  
  public void action(final ProcessingElement procElem, final TemporaryVariables temporaryVariables)
  {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) temporaryVariables;
    init(tv);
    sys_reg.init(tv);
    // Example: low_op0 = 0 becomes sys_op0 = 2 after zero-extension to two bits and adding 2.
    tv.sys_op0.access().store(Data.zeroExtend(Type.CARD(2), tv.low_op0.access().load()).add(Data.valueOf(Type.CARD(2), 2)));
    // Passing bit 0 as the last argument distinguishes this write from mrs, which passes 1; rt's
    // index, not its value, goes in the sixth slot.
    new CheckSystemAccess(new Immediate(tv.sys_op0.access()), new Immediate(tv.sys_op1.access()), new Immediate(tv.sys_crn.access()), new Immediate(tv.sys_crm.access()), new Immediate(tv.sys_op2.access()), new Immediate(rt.i.access()), new Immediate(Data.valueOf(TypeDefs.BIT, 0))).execute(pe, tv);
    // Index 31 is tested on rt.i directly, so register 31 is never read here; sys_reg receives a
    // DWORD zero instead.
    if (rt.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)))
    {
      sys_reg.access(pe, tv).store(Data.valueOf(TypeDefs.DWORD, 0));
    }
    else
    {
      // Any other index, for example 5, copies that register's current value into sys_reg.
      sys_reg.access(pe, tv).store(rt.access(pe, tv).load());
    }
  }
  
  public void decode(final TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) temporaryVariables;
    
  }
}
