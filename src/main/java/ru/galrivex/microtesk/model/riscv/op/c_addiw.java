/*
 * Models a compressed word-sized add-immediate on one X operand rd and a 6-bit signed immediate.
 * The structure is the same as c_addi; only the encoding prefix, the assertion message and the
 * delegate addiw differ. Info creates the bare primitive, and Info_instruction16 creates it
 * wrapped in instruction16. syntax, image and action each call init first, which asserts that rd
 * is not 0.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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

public final class c_addiw extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "c_addiw", c_addiw.class, null);

      addArgument("rd", X.INFO);
      addArgument("imm", Type.INT(6));

      addShortcut(new Info_instruction16(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final X rd = (X) getArgument("rd", arguments);
      final Immediate imm = (Immediate) getArgument("imm", arguments);

      return new c_addiw(rd, imm);
    }
  }

  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd {
    Info_instruction16() {
      super(IsaPrimitiveKind.OP, "c_addiw", instruction16.class, null);

      addArgument("rd", X.INFO);
      addArgument("imm", Type.INT(6));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final X rd = (X) getArgument("rd", arguments);
      final Immediate imm = (Immediate) getArgument("imm", arguments);

      return new instruction16((c_addiw) (new c_addiw(rd, imm)));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final Immediate imm;

  public c_addiw(final X rd, final Immediate imm) {
    this.rd = rd;
    this.imm = imm;

    addArgument("rd", rd);
    addArgument("imm", imm);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // A zero immediate is allowed; only an rd equal to 0 as a 5-bit unsigned constant is rejected.
    Execution.assertion((rd.i.access().load().equals(Data.valueOf(Type.CARD(5), 0)) == false), "C.ADDIW: rd == x0");
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    init(vars);
    // Prints rd's text and the immediate in decimal through bigIntegerValue, after init has
    // checked rd.
    return String.format(
      "c.addiw %s, %d",
      rd.text(vars),
      imm.access().load().bigIntegerValue()
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    init(vars);
    // Builds a 16-character image from "001", immediate bit 5, the 5-wide rd image, immediate bits
    // 4..0, and then "01". It matches c_addi's layout except for the three-bit prefix.
    return String.format(
      "%3s", "001") +
      String.format("%1s", imm.access().bitField(5, 5).load().toString()) +
      String.format("%5s", rd.image(vars)) +
      String.format("%5s", imm.access().bitField(4, 0).load().toString()) +
      String.format("%2s", "01");
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // The 6-bit immediate is sign-extended to 12 bits before addiw receives it. For example, -1
    // (111111) becomes 111111111111 and 5 (000101) becomes 000000000101, so the value is
    // unchanged.
    init(vars);
    (new addiw(rd, rd, new Immediate(Data.signExtend(Type.CARD(12), imm.access().load())))).execute(pe, vars);
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }

}
