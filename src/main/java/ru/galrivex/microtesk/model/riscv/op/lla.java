/*
 * Pseudo-instruction lla that puts into rd the value of a DELTA operand plus a signed 32-bit
 * offset, by building a DELTA_IMM operand from that sum and delegating to la. syntax, image and
 * action each call init first, so delta.init has run before delta is read. The sum is computed in
 * two places: image takes the delta from vars.tmp_delta, while action takes it from
 * delta.access(pe, vars).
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
import ru.galrivex.microtesk.model.riscv.mode.DELTA_IMM;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class lla extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "lla", lla.class, null);

      addArgument("rd", X.INFO);
      addArgument("delta", DELTA.INFO);
      addArgument("imm", Type.INT(32));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final IsaPrimitive delta = getArgument("delta", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new lla(rd, delta, imm);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final IsaPrimitive delta;
  public final Immediate imm;

  public lla(
      final X rd,
      final IsaPrimitive delta,
      final Immediate imm) {
    this.rd = rd;
    this.delta = delta;
    this.imm = imm;

    addArgument("rd", rd);
    addArgument("delta", delta);
    addArgument("imm", imm);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    delta.init(vars);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // A plus sign is added only for a non-negative offset, since %d already prints the minus of a
    // negative one. Example: imm 8 prints as the delta text followed by +8, and imm -4 as the
    // delta text followed by -4.
    return String.format("lla %s, %s%s%d", rd.text(vars), delta.text(vars), 
                                    imm.access().load().compareTo(Data.valueOf(Type.INT(32), 0)) >= 0 ? "+" : "",
                                    imm.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // The signed offset is cast to CARD(32) before it is added to the delta held in
    // vars.tmp_delta. The sum becomes the DELTA_IMM operand of an la, and that la's image is
    // returned unchanged.
    return String.format("%s", new la(rd, new DELTA_IMM(new Immediate(vars.tmp_delta.access().load().add(Data.cast(Type.CARD(32), imm.access().load()))))).image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // Computes the same sum as image but reads the delta through delta.access(pe, vars), then
    // executes la with the result.
    new la(rd, new DELTA_IMM(new Immediate(delta.access(pe, vars).load().add(Data.cast(Type.CARD(32), imm.access().load()))))).execute(pe, vars);
  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
