/*
 * Gives fmv.s.x its own assembly text but takes every other behaviour from fmv_w_x. image and
 * action each build a fresh fmv_w_x over the same rd and rs1 and pass it the temporaries, so the
 * two mnemonics encode and execute identically. Info declares an F destination and an X source and
 * registers Info_instruction under "#root", so an instruction wrapper can be built from the same
 * named operands. A change to the bit layout or to the register effect belongs in fmv_w_x and
 * reaches this op automatically.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fmv_s_x extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fmv_s_x", fmv_s_x.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", X.INFO);
      // Info and Info_instruction declare the operands in the same order and under the same names,
      // so either creator can read the same argument map.
      addShortcut(new fmv_s_x.Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final F rd = (F)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      return new fmv_s_x(rd, rs1);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fmv_s_x", instruction.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final F rd = (F)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      // The wrapper receives its own new op instance, so nothing is shared between the two create
      // paths.
      return new instruction(new fmv_s_x(rd, rs1));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final F rd;
  public final X rs1;

  public fmv_s_x(final F rd, final X rs1)
  {
    this.rd = rd;
    this.rs1 = rs1;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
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
        "fmv.s.x %s, %s",
        rd.text(tv), rs1.text(tv));
  }

  @Override
  public String image(final TemporaryVariables temps)
  {
    final PE pe = null;
    final TempVars tv = (TempVars)temps;
    return String.format(
        "%s",
        new fmv_w_x(rd, rs1).image(tv));
  }

  @Override
  public void action(final ProcessingElement _pe, final TemporaryVariables temps)
  {
    final PE pe = (PE)_pe;
    final TempVars tv = (TempVars)temps;
    // Because execution runs through fmv_w_x, rd ends up with all-ones upper bits and rs1's low 32
    // bits, exactly as fmv_w_x writes them.
    new fmv_w_x(rd, rs1).execute(pe, tv);
  }
}
