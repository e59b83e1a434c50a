/*
 * Models a compressed add-immediate on one X operand rd and a 6-bit signed immediate. Info creates
 * the bare primitive, and Info_instruction16 creates it wrapped in instruction16. syntax, image
 * and action each call init first, which asserts that rd is not 0. action then widens the
 * immediate and hands it to addi, with rd as both destination and source.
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

public final class c_addi extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "c_addi", c_addi.class, null);

      addArgument("rd", X.INFO);
      // The immediate is declared as INT(6), the same 6-bit value that image later splits into bit
      // 5 and bits 4..0.
      addArgument("imm", Type.INT(6));

      addShortcut(new Info_instruction16(), "#root");
    }

    /**
     * Reads the operands by the names registered above and returns the unwrapped primitive.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final X rd = (X) getArgument("rd", arguments);
      final Immediate imm = (Immediate) getArgument("imm", arguments);

      return new c_addi(rd, imm);
    }
  }

  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd {
    Info_instruction16() {
      super(IsaPrimitiveKind.OP, "c_addi", instruction16.class, null);

      addArgument("rd", X.INFO);
      addArgument("imm", Type.INT(6));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final X rd = (X) getArgument("rd", arguments);
      final Immediate imm = (Immediate) getArgument("imm", arguments);

      return new instruction16((c_addi) (new c_addi(rd, imm)));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final Immediate imm;

  public c_addi(final X rd, final Immediate imm) {
    this.rd = rd;
    this.imm = imm;

    addArgument("rd", rd);
    addArgument("imm", imm);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // Only rd is checked, so a zero immediate passes.
    Execution.assertion((rd.i.access().load().equals(Data.valueOf(Type.CARD(5), 0)) == false), "C.ADDI: rd == x0");
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    init(vars);
    // The immediate is printed in decimal through its bigIntegerValue, after rd's text.
    return String.format(
      "c.addi %s, %d",
      rd.text(vars),
      imm.access().load().bigIntegerValue()
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    init(vars);
    // Builds a 16-character image from "000", immediate bit 5, the 5-wide rd image, immediate bits
    // 4..0, and then "01". The immediate's top bit is thus placed apart from its low five bits.
    return String.format(
      "%3s", "000") +
      String.format("%1s", imm.access().bitField(5, 5).load().toString()) +
      String.format("%5s", rd.image(vars)) +
      String.format("%5s", imm.access().bitField(4, 0).load().toString()) +
      String.format("%2s", "01");
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Sign-extends the 6-bit immediate to 12 bits before building the addi operand. For -3, 111101
    // becomes 111111111101, still -3, while 31 (011111) becomes 000000011111.
    init(vars);
    (new addi(rd, rd, new Immediate(Data.signExtend(Type.CARD(12), imm.access().load())))).execute(pe, vars);
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }

}
