/*
 * Models the fmv.s floating register move as an op that has its own assembly text but no encoding
 * or behaviour of its own. Both the binary image and the execution come from a temporary fsgnj_s
 * built with rs passed as both sources. Info describes the two F operands, and its "#root"
 * shortcut lets the same named operands build an instruction that wraps this op directly. init and
 * decode only cast the temporaries and change nothing.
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

public final class fmv_s extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fmv_s", fmv_s.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs", F.INFO);
      // The shortcut declares the same argument names, rd and rs, so one argument map can feed
      // either Info.create or Info_instruction.create.
      addShortcut(new fmv_s.Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      // These keys must match the names passed to addArgument in the constructor above, or the
      // lookup targets a different operand.
      final F rd = (F)getArgument("rd", args);
      final F rs = (F)getArgument("rs", args);
      return new fmv_s(rd, rs);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fmv_s", instruction.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs", F.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final F rd = (F)getArgument("rd", args);
      final F rs = (F)getArgument("rs", args);
      return new instruction(new fmv_s(rd, rs));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final F rd;
  public final F rs;

  public fmv_s(final F rd, final F rs)
  {
    // The fields keep typed references for syntax, image and action, while addArgument records the
    // same objects under their names for the base class.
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
        "fmv.s %s, %s",
        rd.text(tv), rs.text(tv));
  }

  @Override
  public String image(final TemporaryVariables temps)
  {
    final PE pe = null;
    final TempVars tv = (TempVars)temps;
    // "%32s" left-pads with spaces only when the fsgnj_s image is shorter than 32 characters, and
    // a longer string is passed through untruncated.
    return String.format(
        "%32s",
        new fsgnj_s(rd, rs, rs).image(tv));
  }

  @Override
  public void action(final ProcessingElement _pe, final TemporaryVariables temps)
  {
    final PE pe = (PE)_pe;
    final TempVars tv = (TempVars)temps;
    // A fresh fsgnj_s is built on every call; giving rs as both sources is the form the RISC-V
    // standard uses to define fmv.s.
    new fsgnj_s(rd, rs, rs).execute(pe, tv);
  }
}
