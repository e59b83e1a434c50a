/*
 * Models compressed C.ADDI4SPN with a destination X and a 10-bit unsigned immediate. init checks
 * rd's index and the immediate's range and alignment. syntax, image and action all call it first,
 * then print the assembly text, build the 16-bit encoding, or execute addi into rd with the X
 * built from constant 2 as source. Info builds the bare operation, and its shortcut builds one
 * wrapped in instruction16.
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
 * C.ADDI4SPN adds a zero-extended non-zero immediate, scaled by 4, to the stack pointer,
 * <tt>x<sub>2</sub></tt>, and writes the result to <tt>rd</tt>. It expands into addi
 * <tt>rd</tt>, <tt>x<sub>2</sub></tt>, nzuimm[9:2] . It accepts only the registers x8-x15,
 * which are addressable in the RVC 3-bit register fields.
 */
public final class c_addi4spn extends IsaPrimitive {

  private final static class Info extends IsaPrimitiveInfoAnd {

    Info() {
      super(IsaPrimitiveKind.OP, "c_addi4spn", c_addi4spn.class, null);
      addArgument("rd", X.INFO);
      addArgument("nzuimm", Type.CARD(10));
      // Under "#root" the shortcut repeats both argument declarations, so the same map of "rd" and
      // "nzuimm" builds the wrapped form.
      addShortcut(new Info_instruction16(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final Immediate nzuimm = (Immediate) getArgument("nzuimm", args);
      return new c_addi4spn(rd, nzuimm);
    }
  }

  private final static class Info_instruction16 extends IsaPrimitiveInfoAnd {

    Info_instruction16() {
      super(IsaPrimitiveKind.OP, "c_addi4spn", instruction16.class,
          null);
      addArgument("rd", X.INFO);
      addArgument("nzuimm", Type.CARD(10));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final Immediate nzuimm = (Immediate) getArgument("nzuimm", args);
      return new instruction16(new c_addi4spn(rd, nzuimm));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final Immediate nzuimm;

  public c_addi4spn(final X rd, final Immediate nzuimm) {
    this.rd = rd;
    this.nzuimm = nzuimm;
    addArgument("rd", rd);
    addArgument("nzuimm", nzuimm);
  }

  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // Bits 4..3 of rd.i must be 01, which holds only for indices 8 (01000) to 15 (01111); index 16
    // (10000) fails. This is what lets image encode rd in its three low bits.
    Execution.assertion(rd.i.access().bitField(4, 3).load().equals(Data.valueOf(Type.CARD(2), 1)),
        "C.ADDI4SPN: Only registers x8-x15 are allowed!");
    Execution.assertion(!nzuimm.access().load().equals(Data.valueOf(Type.CARD(10), 0)),
        "c.addi4spn: nzuimm == 0");
    // Bits 1..0 must be zero, making the value a multiple of 4, because action and image use only
    // bits 9..2. With the non-zero check this allows 4..1020.
    Execution.assertion(nzuimm.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2), 0)),
        "c.addi4spn: nzuimm<1..0> != 0");

  }

  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("c.addi4spn %s, %s, %d", rd.text(vars),
        new X(new Immediate(Data.valueOf(Type.CARD(5), 2))).text(vars),
        nzuimm.access().load().bigIntegerValue());
  }

  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Fields in order: fixed 000, nzuimm[5:4], nzuimm[9:6], nzuimm[2], nzuimm[3], rd.i[2:0], fixed
    // 00; the widths 3+2+4+1+1+3+2 total 16.
    return String.format("000%2s%4s%1s%1s%3s00", nzuimm.access().bitField(5, 4).load().toString(),
        nzuimm.access().bitField(9, 6).load().toString(), nzuimm.access().bitField(2, 2).load()
            .toString(), nzuimm.access().bitField(3, 3).load().toString(), rd.i.access()
            .bitField(2, 0).load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Zero-extends bits 9..2 and shifts left by 2. For nzuimm = 1020 the field is 255, giving 1020
    // again, which fits the 12-bit CARD whose maximum is 4095, so no bits are lost.
    new addi(rd, new X(new Immediate(Data.valueOf(Type.CARD(5), 2))), new Immediate(
        Data.zeroExtend(Type.CARD(12), nzuimm.access().bitField(9, 2).load()).shiftLeft(
            Data.valueOf(Type.CARD(12), 2)))).execute(pe, vars);
  }
}
