/*
 * Models copying the low 32 bits of an integer register X into a floating-point register FR. Two
 * descriptors build it from an argument map keyed "rd" (FR) and "rs1" (X): the plain INFO returns
 * the operation, and its "#root" shortcut returns it wrapped in instruction. syntax renders
 * "fmv.w.x rd, rs1", image assembles a bit string from fixed fields and the operand images, and
 * action performs the copy on the processing element.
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

public final class fmv_w_x extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fmv_w_x", fmv_w_x.class, null);
      addArgument("rd", FR.INFO);
      addArgument("rs1", X.INFO);
      // The shortcut factory returns the same operation wrapped in instruction and is reached
      // through this descriptor.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final FR rd = (FR)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      return new fmv_w_x(rd, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fmv_w_x", instruction.class, null);
      addArgument("rd", FR.INFO);
      addArgument("rs1", X.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final FR rd = (FR)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      return new instruction(new fmv_w_x(rd, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final FR rd;
  public final X rs1;

  public fmv_w_x(FR rd, X rs1)
  {
    // These are assertions only, so with them disabled an operand outside the FR or X sets gets
    // through.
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
    return String.format("fmv.w.x %s, %s", rd.syntax(vars), rs1.syntax(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
        // The fields run from left to right as a 7-bit prefix, "00000" in the second source slot,
        // rs1, "000", rd, and the opcode 1010011. That gives 7+5+5+3+5+7 = 32 characters when each
        // register image has 5 characters, and %5s pads a shorter image with leading spaces.
        return String.format("1111000%5s%5s%3s%5s1010011",
      "00000", rs1.image(vars), "000", rd.image(vars));
  }

  public void action(ProcessingElement pe, TemporaryVariables tempVars)
  {
    PE pe_ = (PE)pe;
    TempVars vars = (TempVars)tempVars;
    // Reads only bits 31..0 of rs1 and targets only the 31..0 field of rd.
    rd.access(pe_, vars).bitField(31, 0).store(rs1.access(pe_, vars).bitField(31, 0).load());
  }
}
