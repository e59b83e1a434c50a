/*
 * Models compressed C.ADDIW with a destination X and a 6-bit signed immediate. syntax, image and
 * action each call init, which rejects an rd index of 0. They then print the assembly text, lay
 * out the 16-bit encoding, or run addiw with rd as both destination and source. Info builds the
 * bare operation, and the shortcut builds it inside an instruction16.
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
 * C.ADDIW adds the sign-extended 6-bit immediate to <i>rd</i>, produces a 32-bit result,
 * then sign-extends the result. C.ADDIW expands into
 * addiw <i>rd</i>, <i>rd</i>, imm[5:0]. It is only valid when <i>rd</i>={@code !}0.
 */
public final class c_addiw extends IsaPrimitive {

  private final static class Info extends IsaPrimitiveInfoAnd {

    Info() {
      super(IsaPrimitiveKind.OP, "c_addiw", c_addiw.class, null);
      addArgument("rd", X.INFO);
      addArgument("imm", Type.INT(6));
      // The shortcut under "#root" declares the same "rd" and "imm" arguments, so one map serves
      // both forms.
      addShortcut(new Info_instruction16(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new c_addiw(rd, imm);
    }
  }

  private final static class Info_instruction16 extends IsaPrimitiveInfoAnd {

    Info_instruction16() {
      super(IsaPrimitiveKind.OP, "c_addiw", instruction16.class, null);
      addArgument("rd", X.INFO);
      addArgument("imm", Type.INT(6));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new instruction16(new c_addiw(rd, imm));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final Immediate imm;

  public c_addiw(final X rd, final Immediate imm) {
    this.rd = rd;
    this.imm = imm;
    addArgument("rd", rd);
    addArgument("imm", imm);
  }

  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // The full five-bit rd.i value is compared with 0. Unlike the forms that encode three-bit
    // fields, any index from 1 to 31 passes.
    Execution.assertion(!rd.i.access().load().equals(Data.valueOf(Type.CARD(5), 0)),
        "c.addiw: RES, rd=0");
  }

  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("c.addiw %s, %d", rd.text(vars), imm.access().load().bigIntegerValue());
  }

  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Fields in order: fixed 001, imm[5], the image of rd, imm[4:0], fixed 01; the widths
    // 3+1+5+5+2 total 16, with imm's sign bit split from its low five bits.
    return String.format("001%1s%5s%5s01", imm.access().bitField(5, 5).load().toString(),
        rd.image(vars), imm.access().bitField(4, 0).load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Widens the 6-bit immediate to 12 bits by its sign: -1 (111111) becomes 0xFFF, still -1, and
    // 31 (011111) stays 31, so addiw sees the same signed value.
    new addiw(rd, rd, new Immediate(Data.signExtend(Type.CARD(12), imm.access().load())))
        .execute(pe, vars);
  }
}
