/*
 * Models lui, which places a 20-bit immediate in rd starting at bit 12. It can be built directly
 * or, through the "#root" shortcut, wrapped in an instruction. syntax prints the immediate in hex,
 * image lays the immediate, rd's image and a fixed 7-character suffix end to end, and action
 * sign-extends the immediate to an XWORD and shifts it left by 12 before storing it in rd.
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

public final class lui extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "lui", lui.class, null);

      addArgument("rd", X.INFO);
      // imm is a 20-bit CARD, but action treats its bit 19 as a sign bit when it extends the
      // value.
      addArgument("imm", Type.CARD(20));

      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new lui(rd, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "lui", instruction.class, null);

      addArgument("rd", X.INFO);
      addArgument("imm", Type.CARD(20));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new instruction(new lui(rd, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final Immediate imm;

  public lui(final X rd, final Immediate imm) {
    this.rd = rd;
    this.imm = imm;

    addArgument("rd", rd);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(final TemporaryVariables __tmp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) __tmp;
    // The immediate is printed in hex, so imm 0x12345 appears as "0x12345" after rd's text.
    return String.format("lui %s, 0x%x",
        rd.text(tmp), imm.access().load().bigIntegerValue(false));
  }

  @Override
  public String image(final TemporaryVariables __tmp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) __tmp;
    // The immediate's string fills a 20-character field, padded on the left with spaces if it is
    // shorter, and rd's image is inserted with no fixed width.
    return String.format("%20s%s0110111", imm.access().load().toString(), rd.image(tmp));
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

    // Sign-extends and then shifts by 12: imm 0x12345 yields 0x12345000, while imm 0x80000 has bit
    // 19 set, so after extension and shift every bit from 31 upward is one.
    rd.access(pe, tmp).store(Data.signExtend(TypeDefs.XWORD, imm.access().load())
        .shiftLeft(Data.valueOf(TypeDefs.XWORD, 12)));
  }

  @Override
  public void decode(final TemporaryVariables __tmp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) __tmp;
  }
}
