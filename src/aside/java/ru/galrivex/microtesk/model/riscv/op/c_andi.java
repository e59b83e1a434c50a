/*
 * Models compressed C.ANDI with a destination X and a 6-bit signed immediate. init requires rd's
 * index to be in 8..15. syntax, image and action call it first, then print the text, build the
 * 16-bit encoding, or run andi with rd as destination and source and the immediate widened to 12
 * bits. Info builds the bare operation, and its shortcut builds the instruction16-wrapped one.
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
 * C.ANDI computes the bitwise AND of the value in register
 * <i>rd'</i> and the sign-extended 6-bit immediate, then writes the result to <i>rd'</i>.
 * C.ANDI expands into andi <i>rd'</i>, <i>rd'</i>, imm[5:0] .
 */
public final class c_andi extends IsaPrimitive {

  private final static class Info extends IsaPrimitiveInfoAnd {

    Info() {
      super(IsaPrimitiveKind.OP, "c_andi", c_andi.class, null);
      addArgument("rd", X.INFO);
      addArgument("imm", Type.INT(6));
      // The shortcut under "#root" declares the same "rd" and "imm" arguments, so one map builds
      // either form.
      addShortcut(new Info_instruction16(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new c_andi(rd, imm);
    }
  }

  private final static class Info_instruction16 extends IsaPrimitiveInfoAnd {

    Info_instruction16() {
      super(IsaPrimitiveKind.OP, "c_andi", instruction16.class, null);
      addArgument("rd", X.INFO);
      addArgument("imm", Type.INT(6));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new instruction16(new c_andi(rd, imm));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final Immediate imm;

  public c_andi(final X rd, final Immediate imm) {
    this.rd = rd;
    this.imm = imm;
    addArgument("rd", rd);
    addArgument("imm", imm);
  }

  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // Bits 4..3 of rd.i must be 01, limiting the index to 8..15, because image encodes only bits
    // 2..0. imm itself is not checked here, so any 6-bit value, -32..31, passes.
    Execution.assertion(rd.i.access().bitField(4, 3).load().equals(Data.valueOf(Type.CARD(2), 1)),
        "C.ANDI: 16-bit opcode: only registers x8-x15 are allowed!");
  }

  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("c.andi %s, %d", rd.text(vars), imm.access().load().bigIntegerValue());
  }

  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Fields in order: fixed 100, imm[5], fixed 10, rd.i[2:0], imm[4:0], fixed 01; the widths
    // 3+1+2+3+5+2 total 16.
    return String.format("100%1s10%3s%5s01", imm.access().bitField(5, 5).load().toString(),
        rd.i.access().bitField(2, 0).load().toString(), imm.access().bitField(4, 0).load()
            .toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Sign extension keeps the signed value. -32 (100000) becomes 0xFE0, still -32 in 12 bits
    // rather than 0x020, and 31 (011111) stays 0x01F.
    new andi(rd, rd, new Immediate(Data.signExtend(Type.CARD(12), imm.access().load())))
        .execute(pe, vars);
  }
}
