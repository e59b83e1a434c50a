/*
 * Models the tail pseudo-operation, which takes one displacement argument and expands into an
 * auipc on x6 followed by a jalr with rd x0 and base x6. The Info descriptor builds instances from
 * a named argument map. syntax, image and action each call init before reading anything, so the
 * delta mode is prepared with the current temporaries first. image joins the two expanded
 * encodings into one string, and action executes the same pair, in order, against the processing
 * element.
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

public final class tail extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {

    Info() {
      super(IsaPrimitiveKind.OP, "tail", tail.class, null);
      addArgument("delta", DELTA.INFO);
    }

    /**
     * Looks up the argument registered as delta and wraps it in a new tail; unlike xor, no
     * shortcut descriptor that returns an instruction is registered here.
     */
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive delta = (IsaPrimitive) getArgument("delta", args);
      return new tail(delta);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    delta.init(vars);
  }

  public final IsaPrimitive delta;

  public tail(final IsaPrimitive delta) {
    this.delta = delta;

    addArgument("delta", delta);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    return String.format("tail %s", delta.text(vars));
  }

  /**
   * Example of the split: delta 0x800 has upper bits 0 and bit 11 set, so auipc gets 1 and adds
   * 4096, while jalr's lower field 0x800 sign-extends to -2048, landing at offset 2048.
   */
  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // auipc x6 followed by jalr x0, x6; bit 11 is added to the upper part
    // to compensate for the sign-extended lower 12 bits
    return String.format("%s%s",
        new auipc(new X(new Immediate(Data.valueOf(Type.CARD(5), 6))),
            new Immediate(vars.tmp_delta.access().bitField(31, 12).load()
                .add(Data.zeroExtend(Type.CARD(20), vars.tmp_delta.access().bitField(11, 11).load()))))
                    .image(vars),
        new jalr(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), new X(new Immediate(Data.valueOf(Type.CARD(5), 6))),
            new Immediate(vars.tmp_delta.access().bitField(11, 0))).image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    new instruction(
        new auipc(new X(new Immediate(Data.valueOf(Type.CARD(5), 6))),
    new Immediate(
        delta.access(pe, vars).bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), delta.access(pe, vars).bitField(11, 11).load()))
    ))).execute(pe, vars);

    // Must run after the auipc above, because its base register x6 holds the value that auipc just
    // wrote; rd is x0, so the return address is discarded.
    new instruction(
        new jalr(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), new X(new Immediate(Data.valueOf(Type.CARD(5), 6))),
    new Immediate(
        delta.access(pe, vars).bitField(11, 0)))).execute(pe, vars);
  }
}
