/*
 * Models compressed C.ADDI16SP. Info builds the operation from one 10-bit signed argument. syntax,
 * image and action each run init's checks first, then print the assembly text, lay out the 16-bit
 * encoding, or execute an equivalent addi on the X built from constant 2. The shortcut descriptor
 * builds the same operation already wrapped in an instruction16.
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

/**
 * C.ADDI16SP expands into addi <tt>x<sub>2</sub></tt>, <tt>x<sub>2</sub></tt>, nzimm[9:4] . The
 * immediate must be non-zero and a multiple of 16.
 */
public final class c_addi16sp extends IsaPrimitive {

  private final static class Info extends IsaPrimitiveInfoAnd {

    Info() {
      super(IsaPrimitiveKind.OP, "c_addi16sp", c_addi16sp.class,
          null);
      addArgument("nzimm", Type.INT(10));
      // The shortcut declares the same argument, so one argument map can build either the bare
      // operation or its instruction16 wrapper.
      addShortcut(new Info_instruction16(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate nzimm = (Immediate) getArgument("nzimm", args);
      return new c_addi16sp(nzimm);
    }
  }

  private final static class Info_instruction16 extends IsaPrimitiveInfoAnd {

    Info_instruction16() {
      super(IsaPrimitiveKind.OP, "c_addi16sp", instruction16.class,
          null);
      addArgument("nzimm", Type.INT(10));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate nzimm = (Immediate) getArgument("nzimm", args);
      return new instruction16(new c_addi16sp(nzimm));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate nzimm;

  public c_addi16sp(final Immediate nzimm) {
    this.nzimm = nzimm;
    addArgument("nzimm", nzimm);
  }

  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // Together with the multiple-of-16 check below, this leaves only -512..-16 and 16..496 of the
    // 10-bit signed range.
    Execution.assertion(!nzimm.access().load().equals(Data.valueOf(Type.INT(10), 0)),
        "C.ADDI16SP: (RES, nzimm=0)");
    // Bits 3..0 must be zero because image and action read only bits 9..4, so any low bits would
    // be silently dropped.
    Execution.assertion(nzimm.access().bitField(3, 0).load().equals(Data.valueOf(Type.INT(4), 0)),
        "C.ADDI16SP: nzimm<3..0> != 0");
  }

  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("c.addi16sp %s, %d",
        new X(new Immediate(Data.valueOf(Type.CARD(5), 2))).text(vars),
        nzimm.access().load().bigIntegerValue());
  }

  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Fields in order: fixed 011, nzimm[9], the image of the constant-2 X, nzimm[4], nzimm[6],
    // nzimm[8:7], nzimm[5], fixed 01; the widths 3+1+5+1+1+2+1+2 total 16.
    return String
        .format("011%1s%5s%1s%1s%2s%1s01",
            nzimm.access().bitField(9, 9).load().toString(),
            new X(new Immediate(Data.valueOf(Type.CARD(5), 2))).image(vars),
            nzimm.access().bitField(4, 4).load().toString(),
            nzimm.access().bitField(6, 6).load().toString(),
            nzimm.access().bitField(8, 7).load().toString(),
            nzimm.access().bitField(5, 5).load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // For nzimm = -16 (1111110000), bits 9..4 are 111111, which sign-extends to 0xFFF in 12 bits
    // and shifts left by 4 to 0xFF0, again -16. The constant-2 X is both destination and source.
    new addi(new X(new Immediate(Data.valueOf(Type.CARD(5), 2))), new X(
        new Immediate(Data.valueOf(Type.CARD(5), 2))), new Immediate(Data.signExtend(
        Type.CARD(12), nzimm.access().bitField(9, 4).load()).shiftLeft(
        Data.valueOf(Type.CARD(12), 4)))).execute(pe, vars);
  }
}
