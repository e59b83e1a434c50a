/*
 * Loads a word from an offset-addressed location by executing two instructions in order: an auipc
 * into rd, then an lw that uses rd as both base and target. Bits 31..12 of delta, plus bit 11,
 * form the auipc immediate, and bits 11..0 form the lw offset. syntax, image and action all call
 * init(tmp) first, which runs delta.init on the shared temporaries. Unlike the other ops here, its
 * Info registers no "#root" shortcut, so it is not created already wrapped in an instruction.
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

public final class lw_global extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "lw_global", lw_global.class, null);

      addArgument("rd", X.INFO);
      addArgument("delta", DELTA.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final IsaPrimitive delta = getArgument("delta", args);

      return new lw_global(rd, delta);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final IsaPrimitive delta;

  public lw_global(final X rd, final IsaPrimitive delta) {
    this.rd = rd;
    this.delta = delta;

    addArgument("rd", rd);
    addArgument("delta", delta);
  }

  @Override
  public void init(final TemporaryVariables __tmp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) __tmp;

    // Every other method here calls this before it uses delta, and image reads tmp.tmp_delta only
    // after this has run.
    delta.init(tmp);
  }

  @Override
  public String syntax(final TemporaryVariables __tmp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) __tmp;

    init(tmp);

    return String.format("lw %s, %s", rd.text(tmp), delta.text(tmp));
  }

  @Override
  public String image(final TemporaryVariables __tmp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) __tmp;

    init(tmp);

    // The auipc image comes first and the lw image second, joined with no separator, in the same
    // order that action executes them.
    return String.format("%s%s",
        (new auipc(
            rd,
            new Immediate(
                tmp.tmp_delta.access().bitField(31, 12).load().add(
                    Data.zeroExtend(Type.CARD(20),
                        tmp.tmp_delta.access().bitField(11, 11).load()))))).image(tmp),
        (new lw(rd, rd, new Immediate(tmp.tmp_delta.access().bitField(11, 0)))).image(tmp));
  }

  @Override
  public void action(final ProcessingElement pe_, final TemporaryVariables tmp_) {
    final PE pe = (PE) pe_;
    final TempVars tmp = (TempVars) tmp_;

    // delta is initialised on tmp before either instruction reads delta.access below.
    init(tmp);

    // The upper part is rounded up when bit 11 is set, because lw sign-extends the low 12 bits.
    new instruction(
        new auipc(
            rd,
            new Immediate(
                delta.access(pe, tmp).bitField(31, 12).load().add(
                    Data.zeroExtend(Type.CARD(20),
                        delta.access(pe, tmp).bitField(11, 11).load()))))).execute(pe, tmp);

    // The lw base is rd, the value auipc has just written. For example, with delta 0x1800 the
    // upper field 0x1 plus bit 11 gives 0x2, the low field 0x800 sign-extends to -0x800, and
    // 0x2000 - 0x800 is 0x1800 when the upper field is weighted at bit 12.
    new instruction(
        new lw(
            rd,
            rd,
            new Immediate(delta.access(pe, tmp).bitField(11, 0)))).execute(pe, tmp);
  }

  @Override
  public void decode(final TemporaryVariables __tmp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) __tmp;
  }
}
