/*
 * Models copying a 64-bit integer register X into a floating-point register FR. The plain
 * descriptor and its "#root" shortcut both read "rd" as FR and "rs1" as X, and the shortcut wraps
 * the result in instruction. syntax renders "fmv.d.x rd, rs1", image builds the encoding bit
 * string, and action moves all 64 bits between the registers.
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
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fmv_d_x extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fmv_d_x", fmv_d_x.class, null);
      addArgument("rd", FR.INFO);
      addArgument("rs1", X.INFO);
      // Registers the instruction-wrapping variant, so the same descriptor serves both forms.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final FR rd = (FR)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      return new fmv_d_x(rd, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fmv_d_x", instruction.class, null);
      addArgument("rd", FR.INFO);
      addArgument("rs1", X.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final FR rd = (FR)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      return new instruction(new fmv_d_x(rd, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final FR rd;
  public final X rs1;

  public fmv_d_x(FR rd, X rs1)
  {
    // These checks run only with assertions enabled.
    assert FR.INFO.isSupported(rd);
    assert X.INFO.isSupported(rs1);
    this.rd = rd;
    this.rs1 = rs1;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    return String.format("fmv.d.x %s, %s", rd.syntax(vars), rs1.syntax(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
        // The layout matches the other moves: 7-bit prefix, "00000", rs1, "000", rd, and opcode
        // 1010011. With 5-character register images the string is 32 characters long, and a
        // shorter image gets leading spaces from %5s.
        return String.format("1111001%5s%5s%3s%5s1010011",
      "00000", rs1.image(vars), "000", rd.image(vars));
  }

  public void action(ProcessingElement pe, TemporaryVariables tempVars)
  {
    PE pe_ = (PE)pe;
    TempVars vars = (TempVars)tempVars;
    // Copies bits 63..0 of rs1 into the 63..0 field of rd, where fmv_w_x moves only bits 31..0.
    rd.access(pe_, vars).bitField(63, 0).store(rs1.access(pe_, vars).bitField(63, 0).load());
  }
}
