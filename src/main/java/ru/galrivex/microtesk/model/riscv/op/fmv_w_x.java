/*
 * Moves the low 32 bits of an integer register into a floating register, and supplies that move's
 * assembly text, its 32-character binary image and its effect on the processing element. fmv_s_x
 * reuses both image and action from this class, so any change here affects both mnemonics. As in
 * the sibling ops, Info builds the plain op from named F and X operands, and its "#root" shortcut
 * builds the instruction wrapper.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.math.BigInteger;
import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fmv_w_x extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fmv_w_x", fmv_w_x.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", X.INFO);
      addShortcut(new fmv_w_x.Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final F rd = (F)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      return new fmv_w_x(rd, rs1);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fmv_w_x", instruction.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final F rd = (F)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      return new instruction(new fmv_w_x(rd, rs1));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final F rd;
  public final X rs1;

  public fmv_w_x(final F rd, final X rs1)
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
        "fmv.w.x %s, %s",
        rd.text(tv), rs1.text(tv));
  }

  @Override
  public String image(final TemporaryVariables temps)
  {
    final PE pe = null;
    final TempVars tv = (TempVars)temps;
    // The image is a fixed seven-character prefix, a five-character zero field, rs1's image, a
    // three-character zero field, rd's image and a fixed seven-character suffix. That gives 32
    // characters when each register image is five characters long. "%5s" pads a shorter image with
    // spaces, not zeros.
    return String.format(
        "1111000%5s%5s%3s%5s1010011",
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
    // Fill the whole register with ones, then write the low 32 bits.
    rd.access(pe, tv).store(
        Data.valueOf(
            Type.CARD(64),
            new BigInteger("ffffffffffffffff", 16)));
    // The order matters: this store changes only bits 31..0, so without the full-width fill above,
    // the upper half would keep whatever rd held before. For example, if rs1's low bits are
    // 0x3f800000, rd becomes 0xffffffff3f800000.
    rd.access(pe, tv).bitField(31, 0).store(
        rs1.access(pe, tv).bitField(31, 0).load());
  }
}
