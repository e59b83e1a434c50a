/*
 * Expands a store to a far offset into two real instructions: an auipc into rt built from the
 * upper bits of delta, then an sb that stores rd through rt using delta's low 12 bits. rd is the
 * data register, and rt is overwritten to serve as the address base. init forwards to delta.init,
 * and syntax, image and action each call it first. No instruction-wrapping shortcut is registered
 * here.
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
import ru.galrivex.microtesk.model.riscv.mode.DELTA;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class sb_global extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sb_global", sb_global.class, null);
      addArgument("rd", X.INFO);
      addArgument("delta", DELTA.INFO); 
      addArgument("rt", X.INFO);
    }

    @Override public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X)getArgument("rd", args);
      final IsaPrimitive delta = getArgument("delta", args);
      final X rt = (X)getArgument("rt", args);
      return new sb_global(rd, delta, rt);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final IsaPrimitive delta;
  public final X rt;

  public sb_global(X rd, IsaPrimitive delta, X rt) {
    this.rd = rd;
    this.delta = delta;
    this.rt = rt;
    addArgument("rd", rd);
    addArgument("delta", delta);
    addArgument("rt", rt);
  }

  @Override public void init(TemporaryVariables tempVars_) {
    final TempVars tempVars = (TempVars)tempVars_;
    delta.init(tempVars);
  }

  @Override public String syntax(TemporaryVariables tempVars_) {
    final TempVars tempVars = (TempVars)tempVars_;
    init(tempVars);
    return String.format(
        "sb %s, %s, %s",
        rd.text(tempVars), delta.text(tempVars), rt.text(tempVars)
    );
  }

  @Override public String image(TemporaryVariables tempVars_) { 
    final TempVars tempVars = (TempVars)tempVars_;
    init(tempVars);
    // image reads the offset from tempVars.tmp_delta rather than from delta itself, so it relies
    // on init having run first. The result is the two encodings concatenated, with auipc first.
    return String.format(
        "%s%s",
        new auipc(rt, new Immediate(tempVars.tmp_delta.access().bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), tempVars.tmp_delta.access().bitField(11, 11).load())))).image(tempVars),
        new sb(rd, rt, new Immediate(tempVars.tmp_delta.access().bitField(11, 0))).image(tempVars)
    ); 
  }

  @Override public void action(ProcessingElement pe_, TemporaryVariables tempVars_) {
    final PE pe = (PE)pe_;
    final TempVars tempVars = (TempVars)tempVars_;
    init(tempVars);
    // The upper part is delta[31:12] plus delta[11], because the later sb sign-extends its 12-bit
    // field. For delta 0x1800 the upper part is 1+1=2, giving 0x2000, and the low part 0x800
    // counts as -2048, so the sum is 0x1800. The auipc must execute before the sb, which reads rt.
    new instruction(new auipc(rt, new Immediate(delta.access(pe, tempVars).bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), delta.access(pe, tempVars).bitField(11, 11).load()))))).execute(pe, tempVars);
    new instruction(new sb(rd, rt, new Immediate(delta.access(pe, tempVars).bitField(11, 0)))).execute(pe, tempVars);
  }
}
