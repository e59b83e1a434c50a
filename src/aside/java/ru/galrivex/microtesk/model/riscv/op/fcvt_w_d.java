/*
 * Models the RISC-V instruction fcvt.w.d, which converts a 64-bit floating value in register rs1
 * to a signed 32-bit word in integer register rd. Info builds the bare op from named arguments.
 * Its shortcut builder, Info_instruction, builds the same op wrapped in an instruction. Each op
 * gives assembly text through syntax, a binary field string through image, and its effect on a
 * processing element through action.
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
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fcvt_w_d extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fcvt_w_d", fcvt_w_d.class, null);
      this.addArgument("rd", X.INFO);
      this.addArgument("rs1", FR.INFO);
      // Registers Info_instruction as the shortcut tied to "#root". Its create returns the op
      // inside an instruction instead of bare.
      this.addShortcut(new fcvt_w_d.Info_instruction(), new String[]
      { "#root" });
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Operands are found by the names given to addArgument. A map entry of another mode under
      // either name fails the cast with ClassCastException.
      final X rd = (X) this.getArgument("rd", args);
      final FR rs1 = (FR) this.getArgument("rs1", args);
      return new fcvt_w_d(rd, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fcvt_w_d", instruction.class, null);
      this.addArgument("rd", X.INFO);
      this.addArgument("rs1", FR.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X) this.getArgument("rd", args);
      final FR rs1 = (FR) this.getArgument("rs1", args);
      return new instruction(new fcvt_w_d(rd, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final FR rs1;

  public fcvt_w_d(X rd, FR rs1)
  {
    assert X.INFO.isSupported(rd);
    assert FR.INFO.isSupported(rs1);

    this.rd = rd;
    this.rs1 = rs1;
    this.addArgument("rd", rd);
    this.addArgument("rs1", rs1);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars tempVars1 = (TempVars) tempVars;
    return String.format("fcvt.w.d %s, %s", rd.syntax(tempVars1), rs1.syntax(tempVars1));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars tempVars1 = (TempVars) tempVars;
    // The fields, from the high bit, are: seven fixed bits, a five-bit slot fixed to 00000, rs1,
    // three rounding bits from a zero CARD(3) value, rd, then seven fixed bits. %5s and %3s pad a
    // shorter image on the left with spaces.
    return String.format("%s%5s%5s%3s%5s%s", "1100001", "00000", rs1.image(tempVars1), Data.valueOf(Type.CARD(3),0).toString(), rd.image(tempVars1), "1010011");
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe1 = (PE) procElem;
    final TempVars tempVars1 = (TempVars) tempVars;
    // rd is zeroed first, so bits above 31 stay zero. The word store must come after this line, or
    // the clear would erase it. For example, -5.0 leaves 0xFFFFFFFB in bits 31..0 and zeros above,
    // with no sign extension.
    rd.access(pe1, tempVars1).store(Data.valueOf(TypeDefs.XWORD, 0));
    rd.access(pe1, tempVars1).bitField(31, 0).store(Data.floatToInt(TypeDefs.WORD, Data.cast(TypeDefs.FLOAT64, rs1.access(pe1, tempVars1).bitField(63, 0).load())));
  }
}
