/*
 * Models fcvt.s.wu, which converts an unsigned 32-bit word in integer register rs1 to a
 * single-precision value in floating register rd. Unlike the other floating ops, rd here uses mode
 * F, not FR. Info builds the bare op and Info_instruction builds it inside an instruction, both
 * fetching rd and rs1 by name. syntax and image render it, and action does the conversion.
 */
package ru.galrivex.microtesk.model.riscv.op;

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
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fcvt_s_wu extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fcvt_s_wu", fcvt_s_wu.class, null);
      this.addArgument("rd", F.INFO);
      this.addArgument("rs1", X.INFO);
      // The shortcut for "#root" uses the same F and X argument modes, so either builder accepts
      // the same map.
      this.addShortcut(new fcvt_s_wu.Info_instruction(), new String[]
      { "#root" });
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // The map must hold an F under "rd" and an X under "rs1". A map built for the FR-based ops
      // would fail this cast.
      final F rd = (F) this.getArgument("rd", args);
      final X rs1 = (X) this.getArgument("rs1", args);
      return new fcvt_s_wu(rd, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fcvt_s_wu", instruction.class, null);
      this.addArgument("rd", F.INFO);
      this.addArgument("rs1", X.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final F rd = (F) this.getArgument("rd", args);
      final X rs1 = (X) this.getArgument("rs1", args);
      return new instruction(new fcvt_s_wu(rd, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final F rd;
  public final X rs1;

  public fcvt_s_wu(F rd, X rs1)
  {
    // Only enforced when assertions are enabled. Note that rd is checked against F.INFO, matching
    // its declared mode.
    assert F.INFO.isSupported(rd);
    assert X.INFO.isSupported(rs1);

    this.rd = rd;
    this.rs1 = rs1;
    this.addArgument("rd", rd);
    this.addArgument("rs1", rs1);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    return String.format("fcvt.s.wu %s, %s", rd.syntax(vars), rs1.syntax(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    // The fields are, in order: leading bits 1101000, slot 00001 marking the unsigned source, the
    // rs1 image, three rounding bits from a zero CARD(3) value, rd, then the fixed low seven bits.
    return String.format("%s%5s%5s%3s%5s%s", "1101000", "00001", rs1.image(vars), Data.valueOf(Type.CARD(3),0).toString(), rd.image(vars), "1010011");
  }

  /**
   * Converts bits 31..0 of rs1 as fcvt_s_w does, but read as an unsigned word: 0x80000000 gives
   * 2^31, not -2^31.
   */
  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // rd is cleared in full, then the FLOAT32 result fills bits 31..0. The bit field is unsigned.
    rd.access(pe, vars).store(Data.valueOf(TypeDefs.XWORD, 0));
    // Only bits 31..0 of rs1 are converted. For example, rs1 holding 0xFFFFFFFF00000003 yields
    // 3.0, because the upper half is never read.
    rd.access(pe, vars).bitField(31, 0).store(Data.intToFloat(TypeDefs.FLOAT32, rs1.access(pe, vars).bitField(31, 0).load()));
  }
}
