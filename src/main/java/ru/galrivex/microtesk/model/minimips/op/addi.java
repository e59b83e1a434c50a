/*
 * Models addi, which adds a sign-extended immediate to rs and traps on overflow. The Info
 * descriptors build it from rt, rs and imm, and syntax and image render it as text and bits.
 * action computes the sum in the shared temporary vars.temp before deciding whether to write rt or
 * raise IntegerOverflow. The destination here is rt, not rd, and imm is an Immediate of
 * TypeDefs.SHORT rather than a register.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Signed addition of an immediate: rt receives rs plus the sign-extended immediate; an overflow
 * raises IntegerOverflow.
 */
public final class addi extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "addi", addi.class, null);
      addArgument("rt", REG.INFO);
      addArgument("rs", REG.INFO);
      addArgument("imm", TypeDefs.SHORT);

      // The shortcut lets the "#root" context build addi wrapped in an instruction from the same
      // three arguments.
      addShortcut(new Info_instruction(), new String [] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rt = (REG)getArgument("rt", arguments);
      final REG rs = (REG)getArgument("rs", arguments);
      // imm is cast to Immediate, not REG, because its declared descriptor is the TypeDefs.SHORT
      // type.
      final Immediate imm = (Immediate)getArgument("imm", arguments);
      return new addi(rt, rs, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "addi", instruction.class, null);
      addArgument("rt", REG.INFO);
      addArgument("rs", REG.INFO);
      addArgument("imm", TypeDefs.SHORT);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rt = (REG)getArgument("rt", arguments);
      final REG rs = (REG)getArgument("rs", arguments);
      final Immediate imm = (Immediate)getArgument("imm", arguments);
      return new instruction(new addi(rt, rs, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rt;
  public final REG rs;
  public final Immediate imm;

  public addi(REG rt, REG rs, Immediate imm)
  {
    super();

    this.modifier = Primitive.Modifier.NORMAL;
    this.rt = rt;
    this.rs = rs;
    this.imm = imm;

    // These names must agree with those declared in both Info descriptors.
    addArgument("rt", rt);
    addArgument("rs", rs);
    addArgument("imm", imm);
  }

  public String syntax(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // The immediate is printed in decimal with %d from its BigInteger value.
    return String.format("addi %s, %s, %d", this.rt.text(vars), this.rs.text(vars), this.imm.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // rs precedes rt in the image although syntax lists rt first; imm goes last in its own string
    // form.
    return String.format("001000%s%s%s", this.rs.image(vars), this.rt.image(vars), this.imm.access().load().toString());
  }

  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    final PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) temporaryVariables;
    // The sum is taken in 33 bits: a carry into bit 32 that differs from bit 31 is an overflow.
    vars.temp.access().store(
        Data.signExtend(Type.INT(33), this.rs.access(pe, vars).load()).add(Data.signExtend(Type.INT(33), this.imm.access().load())));
    // For example, rs = 0x7FFFFFF0 and imm = 16 give 0x080000000 in 33 bits; bits 32 and 31
    // differ, so the operation traps. rs = 0 and imm = -1 give all ones; both bits are 1, so rt
    // gets 0xFFFFFFFF.
    if (!vars.temp.access().bitField(32, 32).load().equals(vars.temp.access().bitField(31, 31).load())) {
      // The address of the faulting instruction is kept in COP0 register 14.
      pe.COP0_R.access(14).store(pe.CIA.access().load());
      Execution.exception("IntegerOverflow");
    } else {
      // Only bits 31..0 are written, and this store is skipped entirely when the overflow branch
      // is taken.
      this.rt.access(pe, vars).store(vars.temp.access().bitField(31, 0).load());
    }
  }
}
