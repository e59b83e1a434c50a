/*
 * Models the lr.d operation, which can be built on its own or, through the "#root" shortcut,
 * already wrapped in an instruction. syntax renders the assembler text, image renders a
 * 32-character bit pattern, and action executes the operation. Execution first records the rs1
 * value in pe.LOAD_RESERVATION, then runs load_data with a size of 8 at that address, and finally
 * copies tmp.load_value into rd.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class lr_d extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "lr_d", lr_d.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);

      // The shortcut lets the same rd and rs1 arguments yield an instruction wrapping lr_d, so
      // callers that need a full instruction do not wrap it themselves.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);

      return new lr_d(rd, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "lr_d", instruction.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);

      return new instruction(new lr_d(rd, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;

  public lr_d(final X rd, final X rs1) {
    this.rd = rd;
    this.rs1 = rs1;

    addArgument("rd", rd);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(final TemporaryVariables __tmp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) __tmp;
    return String.format("lr.d %s, (%s)",
        rd.text(tmp), rs1.text(tmp));
  }

  @Override
  public String image(final TemporaryVariables __tmp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) __tmp;
    // The field widths 5+1+1+5+5+3+5 plus the 7-character suffix give 32 characters; %5s pads a
    // shorter rs1 or rd image with leading spaces, not zeros.
    return String.format("%5s%1s%1s%5s%5s%3s%5s0101111",
        // lr.d
        "00010",
        // aq, rl
        "0", "0",
        "00000",
        rs1.image(tmp),
        "011",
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

    // rs1 is read here and again below before rd is written, so when rd and rs1 name the same
    // operand both reads still see the original address.
    pe.LOAD_RESERVATION.access().store(rs1.access(pe, tmp).load());

    // The size is a 4-bit CARD holding 8, where lr_w passes 4, and the address is the current rs1
    // value.
    new load_data(
        new Immediate(Data.valueOf(Type.CARD(4), 8)),
        new Immediate(rs1.access(pe, tmp))).execute(pe, tmp);

    // The whole load_value is stored with no extension, unlike lr_w, which keeps bits 31..0 and
    // sign-extends them.
    rd.access(pe, tmp).store(tmp.load_value.access().load());
  }

  @Override
  public void decode(final TemporaryVariables __tmp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) __tmp;
  }
}
