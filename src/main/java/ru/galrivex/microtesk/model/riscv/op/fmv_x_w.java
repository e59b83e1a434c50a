/*
 * Moves the low 32 bits of a floating register into an integer register, sign-extending them to
 * TypeDefs.XWORD. The class also supplies the assembly text and the 32-character binary image.
 * fmv_x_s delegates both its image and its action here, so changes made in this class affect both
 * mnemonics. Info and its "#root" shortcut build either the plain op or an instruction wrapping it
 * from the named X and F operands.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fmv_x_w extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fmv_x_w", fmv_x_w.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
      addShortcut(new fmv_x_w.Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final F rs1 = (F)getArgument("rs1", args);
      return new fmv_x_w(rd, rs1);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fmv_x_w", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final F rs1 = (F)getArgument("rs1", args);
      return new instruction(new fmv_x_w(rd, rs1));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final F rs1;

  public fmv_x_w(final X rd, final F rs1)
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
        "fmv.x.w %s, %s",
        rd.text(tv), rs1.text(tv));
  }

  @Override
  public String image(final TemporaryVariables temps)
  {
    final PE pe = null;
    final TempVars tv = (TempVars)temps;
    // This shares the seven-field layout of fmv_x_d and differs only in the fixed prefix. The
    // layout has constant fields plus rs1's image as the source field and rd's image as the
    // destination field, totalling 32 characters when each register image is five characters.
    return String.format(
        "1110000%5s%5s%3s%5s1010011",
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
    // Bit 31 of the source is copied into every higher bit of the result. With a 64-bit XWORD, low
    // bits 0x80000000 become 0xffffffff80000000, and 0x3f800000 becomes 0x000000003f800000.
    rd.access(pe, tv).store(
        Data.signExtend(
            TypeDefs.XWORD,
            rs1.access(pe, tv).bitField(31, 0).load()));
  }
}
