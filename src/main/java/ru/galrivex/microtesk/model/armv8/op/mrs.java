/*
 * Models a system-register read instruction: the operation copies a value from the sys_reg operand
 * into the general register rt. Two descriptors build it. Info returns the bare operation, and
 * Info_instruction, registered as the "#root" shortcut, wraps it in an instruction. syntax, image
 * and action all share the TempVars object passed in. action fills its sys_op0 field and reads the
 * other sys_ fields for CheckSystemAccess before it does the transfer.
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

public final class mrs extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "mrs", mrs.class, null);
      addArgument("rt", REG.INFO);
      addArgument("sys_reg", SYSREG.INFO);
      // The shortcut lets the same rt and sys_reg arguments build a top-level instruction directly
      // through Info_instruction.create.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments)
    {
      // Arguments are looked up by name, so the cast to REG relies on the rt slot having been
      // declared with REG.INFO above.
      final REG rt = (REG) getArgument("rt", arguments);
      final IsaPrimitive sys_reg = getArgument("sys_reg", arguments);
      return new mrs(rt, sys_reg);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "mrs", instruction.class, null);
      addArgument("rt", REG.INFO);
      addArgument("sys_reg", SYSREG.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments)
    {
      final REG rt = (REG) getArgument("rt", arguments);
      final IsaPrimitive sys_reg = getArgument("sys_reg", arguments);
      return new instruction(new mrs(rt, sys_reg));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final REG rt;
  public final IsaPrimitive sys_reg;
  
  public mrs(REG rt, IsaPrimitive sys_reg)
  {
    this.modifier = Primitive.Modifier.NORMAL;
    this.rt = rt;
    this.sys_reg = sys_reg;
    addArgument("rt", rt);
    addArgument("sys_reg", sys_reg);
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
    return String.format("mrs %s, %s", rt.text(tv), sys_reg.text(tv));
  }
  
  @Override
  public String image(final TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) temporaryVariables;
    init(tv);
    // Twelve fixed opcode bits come first, then sys_reg's image padded to width 15 and rt's to
    // width 5, giving 32 characters when both images fill their widths.
    return String.format("110101010011%15s%5s", sys_reg.image(tv), rt.image(tv));
  }
  
  public void action(final ProcessingElement procElem, final TemporaryVariables temporaryVariables)
  {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) temporaryVariables;
    init(tv);
    // sys_reg.init runs before low_op0 and the other sys_ fields are read, so any values it leaves
    // in tv are in place for the access check.
    sys_reg.init(tv);
    // low_op0 is zero-extended to two bits and 2 is added: a low_op0 of 1 gives sys_op0 = 3, and 0
    // gives 2.
    tv.sys_op0.access().store(Data.zeroExtend(Type.CARD(2), tv.low_op0.access().load()).add(Data.valueOf(Type.CARD(2), 2)));
    // The last argument is bit 1 here, against 0 in msr, the form that writes sys_reg rather than
    // reading it; the sixth slot gets rt's index, not its value.
    new CheckSystemAccess(new Immediate(tv.sys_op0.access()), new Immediate(tv.sys_op1.access()), new Immediate(tv.sys_crn.access()), new Immediate(tv.sys_crm.access()), new Immediate(tv.sys_op2.access()), new Immediate(rt.i.access()), new Immediate(Data.valueOf(TypeDefs.BIT, 1))).execute(pe, tv);
    rt.access(pe, tv).store(sys_reg.access(pe, tv).load());
  }
  
  public void decode(final TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) temporaryVariables;
    
  }
}
