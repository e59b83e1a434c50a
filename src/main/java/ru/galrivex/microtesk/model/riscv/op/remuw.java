/*
 * Models remuw, which takes the unsigned remainder of the low 32 bits of two registers and writes
 * a sign-extended result. Only bits 31..0 of rs1 and rs2 take part in the test and the arithmetic,
 * and each result is widened to XWORD with signExtend. A zero low word in rs2 counts as division
 * by zero and yields the low word of rs1. The encoding matches remu apart from the opcode.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class remuw extends IsaPrimitive {
  /**
   * Three X arguments, with a "#root" shortcut to the instruction-wrapping descriptor.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "remuw", remuw.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final X rs2 = (X)getArgument("rs2", args);
      return new remuw(rd, rs1, rs2);
    }
  }

  /**
   * Same arguments; create wraps remuw in an instruction for top-level use.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "remuw", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final X rs2 = (X)getArgument("rs2", args);
      return new instruction(new remuw(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final X rs1;
  public final X rs2;

  public remuw(final X rd, final X rs1, final X rs2) {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars)tempVars;
    return String.format("remuw %s, %s, %s", this.rd.text(vars__), this.rs1.text(vars__), this.rs2.text(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars)tempVars;
    // Differs from remu only in the opcode 0111011, which selects the 32-bit word form; funct7
    // 0000001 and funct3 111 are the same.
    return String.format("0000001%s%s111%s0111011", this.rs2.image(vars__), this.rs1.image(vars__), this.rd.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    // Only the low word of rs2 is tested: a register with only bit 32 set has a zero low word and
    // is treated as division by zero.
    if (this.rs2.access(pe__, vars__).bitField(31, 0).load().equals(Data.valueOf(Type.CARD(32), 0))) {
      // The dividend's low word is sign-extended, so a low word of 0x80000005 fills the upper bits
      // of rd with ones.
      this.rd.access(pe__, vars__).store(Data.signExtend(TypeDefs.XWORD, this.rs1.access(pe__, vars__).bitField(31, 0).load()));
    }
    else {
      // The mod is taken between the two 32-bit slices, and only then is the 32-bit result
      // sign-extended to the register width.
      this.rd.access(pe__, vars__).store(Data.signExtend(TypeDefs.XWORD, this.rs1.access(pe__, vars__).bitField(31, 0).load().mod(this.rs2.access(pe__, vars__).bitField(31, 0).load())));
    }
  }
}
