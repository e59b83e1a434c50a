/*
 * Copies the full 64-bit pattern of a floating register into an integer register, with no numeric
 * conversion. The text form, binary image and register effect are all defined here rather than
 * delegated. Info takes an X destination and an F source, the reverse of fmv_w_x, and its "#root"
 * shortcut wraps a new op in an instruction.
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

public final class fmv_x_d extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fmv_x_d", fmv_x_d.class, null);
      // Here rd is an X register and rs1 is an F register. The casts in both create methods depend
      // on this pairing matching the declared infos.
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
      addShortcut(new fmv_x_d.Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final F rs1 = (F)getArgument("rs1", args);
      return new fmv_x_d(rd, rs1);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fmv_x_d", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final F rs1 = (F)getArgument("rs1", args);
      return new instruction(new fmv_x_d(rd, rs1));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final F rs1;

  public fmv_x_d(final X rd, final F rs1)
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
        "fmv.x.d %s, %s",
        rd.text(tv), rs1.text(tv));
  }

  @Override
  public String image(final TemporaryVariables temps)
  {
    final PE pe = null;
    final TempVars tv = (TempVars)temps;
    // This uses the same 7+5+5+3+5+7 field layout as fmv_w_x and differs only in the fixed prefix.
    // rs1's image fills the source field and rd's image fills the destination field.
    return String.format(
        "1110001%5s%5s%3s%5s1010011",
        "00000",
        rs1.image(tv),
        "000",
        rd.image(tv));
  }

  @Override
  public void action(final ProcessingElement _pe, final TemporaryVariables temps)
  {
    final PE pe = (PE)_pe;
    final TempVars tv = (TempVars)temps;
    // No sign or zero extension is applied, unlike fmv_x_w. A source holding 0xffffffff3f800000 is
    // written to rd with the same bit pattern.
    rd.access(pe, tv).store(
        rs1.access(pe, tv).bitField(63, 0).load());
  }
}
