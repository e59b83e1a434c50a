/*
 * Models the lr.w operation, which can be built directly or, through the "#root" shortcut, already
 * wrapped in an instruction. syntax gives the assembler text and image gives a 32-character bit
 * pattern. action stores the rs1 value into pe.LOAD_RESERVATION, runs load_data with a size of 4
 * at that address, then sign-extends the low 32 bits of tmp.load_value into rd.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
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

public final class lr_w extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "lr_w", lr_w.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);

      // The shortcut builds an instruction around a new lr_w from the same rd and rs1 arguments.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);

      return new lr_w(rd, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "lr_w", instruction.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);

      return new instruction(new lr_w(rd, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;

  public lr_w(final X rd, final X rs1) {
    this.rd = rd;
    this.rs1 = rs1;

    addArgument("rd", rd);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(final TemporaryVariables __tmp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) __tmp;
    return String.format("lr.w %s, (%s)",
        rd.text(tmp), rs1.text(tmp));
  }

  @Override
  public String image(final TemporaryVariables __tmp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) __tmp;
    // The pattern is 32 characters, and its 3-character field is "010" here against "011" in lr_d,
    // which is the only difference between the two images.
    return String.format("%5s%1s%1s%5s%5s%3s%5s0101111",
        // lr.w
        "00010",
        // aq, rl
        "0", "0",
        "00000",
        rs1.image(tmp),
        "010",
        rd.image(tmp));
  }

  @Override
  public void init(final TemporaryVariables __tmp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) __tmp;
  }

  @Override
  public void action(final ProcessingElement pe_, final TemporaryVariables tmp_) {
    final PE pe = (PE) pe_;
    final TempVars tmp = (TempVars) tmp_;

    // The reservation is recorded before the load, and rs1 is read twice before rd is written, so
    // an rd that aliases rs1 does not change the address used.
    pe.LOAD_RESERVATION.access().store(rs1.access(pe, tmp).load());

    // The size is a 4-bit CARD holding 4, where lr_d passes 8.
    new load_data(
        new Immediate(Data.valueOf(Type.CARD(4), 4)),
        new Immediate(rs1.access(pe, tmp))).execute(pe, tmp);

    // Only bits 31..0 of load_value are kept, and bit 31 is copied into every higher bit of the
    // XWORD: a low word of 0x80000000 gives ones from bit 31 upward, while 0x7FFFFFFF stays
    // positive.
    rd.access(pe, tmp).store(Data.signExtend(TypeDefs.XWORD,
        tmp.load_value.access().bitField(31, 0).load()));
  }

  @Override
  public void decode(final TemporaryVariables __tmp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) __tmp;
  }
}
