/*
 * Models a compressed adjustment of the X built from constant 2 by a 10-bit signed immediate that
 * must be nonzero and a multiple of 16. That X is not an argument: syntax, image and action each
 * construct it fresh. init runs first in all three and asserts that the immediate is nonzero with
 * its low four bits clear. action rebuilds the immediate from bits 9..4 and passes it to addi,
 * with that X as both destination and source.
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

public final class c_addi16sp extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "c_addi16sp", c_addi16sp.class, null);

      addArgument("nzimm", Type.INT(10));

      addShortcut(new Info_instruction16(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final Immediate nzimm = (Immediate) getArgument("nzimm", arguments);

      return new c_addi16sp(nzimm);
    }
  }

  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd {
    Info_instruction16() {
      super(IsaPrimitiveKind.OP, "c_addi16sp", instruction16.class, null);

      addArgument("nzimm", Type.INT(10));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final Immediate nzimm = (Immediate) getArgument("nzimm", arguments);

      return new instruction16((c_addi16sp) (new c_addi16sp(nzimm)));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate nzimm;

  public c_addi16sp(final Immediate nzimm) {
    this.nzimm = nzimm;

    addArgument("nzimm", nzimm);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // Enforces two rules. The whole value must not be 0, and bits 3..0 must all be 0, because only
    // bits 9..4 are encoded by image and used by action.
    Execution.assertion((nzimm.access().load().equals(Data.valueOf(Type.INT(10), 0)) == false), "C.ADDI16SP: nzimm == 0");

    Execution.assertion((nzimm.access().bitField(3, 0).load().equals(Data.valueOf(Type.INT(4), 0)) == true), "C.ADDI16SP: nzimm<3..0> != 0");
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    init(vars);
    return String.format(
      "c.addi16sp %s, %d",
      (new X(new Immediate(Data.valueOf(Type.CARD(5), 2)))).text(vars),
      nzimm.access().load().bigIntegerValue()
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    init(vars);
    // The 16-character image scatters the immediate: "011", bit 9, the 5-wide image of the
    // constant-2 X, then bits 4, 6, 8..7 and 5, and finally "01". Bits 3..0 are left out because
    // init requires them to be zero.
    return String.format(
      "%3s", "011") +
      String.format("%1s", nzimm.access().bitField(9, 9).load().toString()) +
      String.format("%5s", (new X(new Immediate(Data.valueOf(Type.CARD(5), 2)))).image(vars)) +
      String.format("%1s", nzimm.access().bitField(4, 4).load().toString()) +
      String.format("%1s", nzimm.access().bitField(6, 6).load().toString()) +
      String.format("%2s", nzimm.access().bitField(8, 7).load().toString()) +
      String.format("%1s", nzimm.access().bitField(5, 5).load().toString()) +
      String.format("%2s", "01");
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Bits 9..4 are sign-extended to 12 bits and shifted left by 4, which restores the value. For
    // -64 (1111000000), bits 9..4 are 111100; they extend to 111111111100 and shift to
    // 111111000000, which is -64. For 32 the same steps give 000000100000.
    init(vars);
    (new addi((new X(new Immediate(Data.valueOf(Type.CARD(5), 2)))), (new X(new Immediate(Data.valueOf(Type.CARD(5), 2)))), new Immediate(Data.signExtend(Type.CARD(12), nzimm.access().bitField(9, 4).load()).shiftLeft(Data.valueOf(Type.CARD(12), 4))))).execute(pe, vars);
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }

}
