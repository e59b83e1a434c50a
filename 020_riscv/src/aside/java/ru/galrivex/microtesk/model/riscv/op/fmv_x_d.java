/*
 * Models copying a 64-bit floating-point register value into an integer register. Both descriptors
 * take "rd" as X and "rs1" as FR from the argument map, and the "#root" one wraps the result in
 * instruction. syntax gives "fmv.x.d rd, rs1", image builds the encoding string, and action moves
 * the bits.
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

public final class fmv_x_d extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fmv_x_d", fmv_x_d.class, null);
      // The roles are the reverse of fmv_d_x: the destination is the integer register and the
      // source is FR.
      addArgument("rd", X.INFO);
      addArgument("rs1", FR.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final FR rs1 = (FR)getArgument("rs1", args);
      return new fmv_x_d(rd, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fmv_x_d", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", FR.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final FR rs1 = (FR)getArgument("rs1", args);
      return new instruction(new fmv_x_d(rd, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final FR rs1;

  public fmv_x_d(X rd, FR rs1)
  {
    // Checked only when assertions are enabled.
    assert X.INFO.isSupported(rd);
    assert FR.INFO.isSupported(rs1);
    this.rd = rd;
    this.rs1 = rs1;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    return String.format("fmv.x.d %s, %s", rd.syntax(vars), rs1.syntax(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
        // Uses the same layout as the other moves here: fixed prefix, zeroed second source, rs1,
        // "000", rd, and opcode 1010011. Only the 7-bit prefix distinguishes these move
        // operations.
        return String.format("1110001%5s%5s%3s%5s1010011",
      "00000", rs1.image(vars), "000", rd.image(vars));
  }

  public void action(ProcessingElement pe, TemporaryVariables tempVars)
  {
    PE pe_ = (PE)pe;
    TempVars vars = (TempVars)tempVars;
    // Loads bits 63..0 of rs1 and stores them into rd as a whole, with no bit field selected on
    // the destination, unlike the moves whose destination is FR.
    rd.access(pe_, vars).store(rs1.access(pe_, vars).bitField(63, 0).load());
  }
}
