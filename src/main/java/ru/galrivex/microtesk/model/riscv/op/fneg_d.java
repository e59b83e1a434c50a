/*
 * Models fneg.d as a floating negate that has its own assembly text and takes its encoding and
 * behaviour from fsgnjn_d. Both image and action build a fresh fsgnjn_d with rs passed as both
 * sources, which is how the RISC-V standard defines fneg.d. Info describes two F operands, and its
 * "#root" shortcut builds an instruction wrapping a new op from the same named arguments. init and
 * decode only cast the temporaries.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.F;

public final class fneg_d extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fneg_d", fneg_d.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs", F.INFO);
      // The shortcut shares the argument names rd and rs, so one argument map satisfies both
      // create methods.
      addShortcut(new fneg_d.Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final F rd = (F)getArgument("rd", args);
      final F rs = (F)getArgument("rs", args);
      return new fneg_d(rd, rs);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fneg_d", instruction.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs", F.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final F rd = (F)getArgument("rd", args);
      final F rs = (F)getArgument("rs", args);
      // The instruction wraps its own fneg_d instance, built from the same operand objects that
      // were looked up from args.
      return new instruction(new fneg_d(rd, rs));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final F rd;
  public final F rs;

  public fneg_d(final F rd, final F rs)
  {
    this.rd = rd;
    this.rs = rs;
    addArgument("rd", rd);
    addArgument("rs", rs);
  }

  @Override
  public void init(final TemporaryVariables temps)
  {
    final PE pe = null;
    final TempVars tv = (TempVars)temps;
  }

  @Override
  public void decode(final TemporaryVariables temps)
  {
    final PE pe = null;
    final TempVars tv = (TempVars)temps;
  }

  @Override
  public String syntax(final TemporaryVariables temps)
  {
    final PE pe = null;
    final TempVars tv = (TempVars)temps;
    return String.format(
        "fneg.d %s, %s",
        rd.text(tv), rs.text(tv));
  }

  @Override
  public String image(final TemporaryVariables temps)
  {
    final PE pe = null;
    final TempVars tv = (TempVars)temps;
    return String.format(
        "%32s",
        new fsgnjn_d(rd, rs, rs).image(tv));
  }

  @Override
  public void action(final ProcessingElement _pe, final TemporaryVariables temps)
  {
    final PE pe = (PE)_pe;
    final TempVars tv = (TempVars)temps;
    // Passing rs twice to fsgnjn_d makes the sign source and the value source the same register,
    // and a new fsgnjn_d is created on each call.
    new fsgnjn_d(rd, rs, rs).execute(pe, tv);
  }
}
