/*
 * Provides fmv.x.s as a second mnemonic for fmv_x_w. Only the assembly text is defined here; image
 * and action delegate to a fresh fmv_x_w built from the same X destination and F source. As a
 * result, fmv_x_w's encoding and its sign-extending move apply unchanged, and any change there
 * shows up here. Info and its "#root" shortcut follow the sibling pattern and build either this op
 * or an instruction wrapping it.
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

public final class fmv_x_s extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fmv_x_s", fmv_x_s.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
      // Operand names and order match Info_instruction below, so one argument map serves both
      // creators.
      addShortcut(new fmv_x_s.Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final F rs1 = (F)getArgument("rs1", args);
      return new fmv_x_s(rd, rs1);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fmv_x_s", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final F rs1 = (F)getArgument("rs1", args);
      // A new fmv_x_s is built inside the wrapper, so the instruction and any plain op created
      // through Info are separate objects.
      return new instruction(new fmv_x_s(rd, rs1));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final F rs1;

  public fmv_x_s(final X rd, final F rs1)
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
        "fmv.x.s %s, %s",
        rd.text(tv), rs1.text(tv));
  }

  @Override
  public String image(final TemporaryVariables temps)
  {
    final PE pe = null;
    final TempVars tv = (TempVars)temps;
    return String.format(
        "%s",
        new fmv_x_w(rd, rs1).image(tv));
  }

  @Override
  public void action(final ProcessingElement _pe, final TemporaryVariables temps)
  {
    final PE pe = (PE)_pe;
    final TempVars tv = (TempVars)temps;
    // The destination receives the low 32 bits of rs1 sign-extended, because that is what
    // fmv_x_w.action stores.
    new fmv_x_w(rd, rs1).execute(pe, tv);
  }
}
