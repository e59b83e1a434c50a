/*
 * Models a compressed operation that adds a scaled, nonzero 10-bit unsigned immediate to the X
 * built from constant 2. The result is written to an X chosen through the CX operand rd. Info
 * builds the bare primitive, and Info_instruction16 builds it wrapped in instruction16. syntax,
 * image and action call init first, which asserts that the immediate is nonzero with bits 1..0
 * clear. action maps rd to an X by adding 8 and passes the rescaled immediate to addi.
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
import ru.galrivex.microtesk.model.riscv.mode.CX;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_addi4spn extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "c_addi4spn", c_addi4spn.class, null);

      addArgument("rd", CX.INFO);
      addArgument("nzuimm", Type.CARD(10));

      addShortcut(new Info_instruction16(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final CX rd = (CX) getArgument("rd", arguments);
      final Immediate nzuimm = (Immediate) getArgument("nzuimm", arguments);

      return new c_addi4spn(rd, nzuimm);
    }
  }

  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd {
    Info_instruction16() {
      super(IsaPrimitiveKind.OP, "c_addi4spn", instruction16.class, null);

      addArgument("rd", CX.INFO);
      addArgument("nzuimm", Type.CARD(10));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final CX rd = (CX) getArgument("rd", arguments);
      final Immediate nzuimm = (Immediate) getArgument("nzuimm", arguments);

      return new instruction16((c_addi4spn) (new c_addi4spn(rd, nzuimm)));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final CX rd;
  public final Immediate nzuimm;

  public c_addi4spn(final CX rd, final Immediate nzuimm) {
    this.rd = rd;
    this.nzuimm = nzuimm;

    addArgument("rd", rd);
    addArgument("nzuimm", nzuimm);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    Execution.assertion((nzuimm.access().load().equals(Data.valueOf(Type.CARD(10), 0)) == false), "C.ADDI4SPN: nzuimm == 0");

    // Bits 1..0 are dropped by both image and action, so they must be zero for the value to
    // survive unchanged.
    Execution.assertion((nzuimm.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2), 0)) == true), "C.ADDI4SPN: nzuimm<1..0> != 0");
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    init(vars);
    // Prints rd's text, the text of the constant-2 X, and then the immediate in decimal.
    return String.format(
      "c.addi4spn %s, %s, %d",
      rd.text(vars),
      (new X(new Immediate(Data.valueOf(Type.CARD(5), 2)))).text(vars),
      nzuimm.access().load().bigIntegerValue()
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    init(vars);
    // Builds a 16-character image from "000", immediate bits 5..4, 9..6, 2 and 3, the 3-wide rd
    // image, and then "00". The immediate fields are not in order of bit significance, so any
    // change must keep this exact sequence.
    return String.format(
      "%3s", "000") +
      String.format("%2s", nzuimm.access().bitField(5, 4).load().toString()) +
      String.format("%4s", nzuimm.access().bitField(9, 6).load().toString()) +
      String.format("%1s", nzuimm.access().bitField(2, 2).load().toString()) +
      String.format("%1s", nzuimm.access().bitField(3, 3).load().toString()) +
      String.format("%3s", rd.image(vars)) +
      String.format("%2s", "00");
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // The destination X is built from rd's loaded value, zero-extended to 5 bits, plus 8, so 3
    // gives 11 and 7 gives 15. The immediate keeps bits 9..2, zero-extended to 12 bits and shifted
    // left by 2. For 1020, bits 9..2 are 255, which shift back to 1020.
    init(vars);
    (new addi((new X(new Immediate(Data.zeroExtend(Type.CARD(5), rd.i.access().load()).add(Data.valueOf(Type.CARD(5), 8))))), (new X(new Immediate(Data.valueOf(Type.CARD(5), 2)))), new Immediate(Data.zeroExtend(Type.CARD(12), nzuimm.access().bitField(9, 2).load()).shiftLeft(Data.valueOf(Type.CARD(12), 2))))).execute(pe, vars);
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }

}
