/*
 * Stores floating-point register rd to an address built from the PC and a delta, using integer
 * register rt as scratch for the upper part. It emits an auipc into rt followed by an fsw with rt
 * as base and the low 12 bits of the delta as offset, so rt is overwritten. init prepares the
 * delta and is called first by syntax, image and action; image reads the split from tmp_delta,
 * action from the delta operand.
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
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fsw_global extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fsw_global", fsw_global.class, null );
      addArgument("rd", F.INFO);
      addArgument("delta", DELTA.INFO);
      addArgument("rt", X.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args ) {
      final F rd = (F) getArgument("rd", args);
      final IsaPrimitive delta = getArgument("delta", args);
      final X rt = (X) getArgument("rt", args);
      return new fsw_global(rd, delta, rt);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final F rd;
  public final IsaPrimitive delta;
  public final X rt;

  public fsw_global(F rd, IsaPrimitive delta, X rt) {
    this.rd = rd;
    this.delta = delta;
    this.rt = rt;
    addArgument("rd", rd);
    addArgument("delta", delta);
    addArgument("rt", rt);
  }

  public void init(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    delta.init(vars);
  }

  public String syntax(TemporaryVariables tempVars ) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The printed text keeps the three operands in rd, delta, rt order rather than showing the
    // two-instruction expansion.
    return String.format( "fsw %s, %s, %s", rd.text(vars), delta.text(vars), rt.text(vars));
  }

  public String image(TemporaryVariables tempVars ) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Bit 11 is added to the upper part because the fsw offset is sign-extended; delta 0x00001800
    // gives upper 0x1 + 1 = 0x2 and low 0x800, which counts as -2048, so 0x2000 - 0x800 = 0x1800.
    return String.format( "%s%s", new auipc(rt, new Immediate(vars.tmp_delta.access().bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), vars.tmp_delta.access().bitField(11, 11).load())))).image(vars), new fsw(rd, rt, new Immediate(vars.tmp_delta.access().bitField(11, 0))).image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars ) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // auipc must run first, since fsw takes its base from the rt that auipc writes.
    new instruction(new auipc(rt, new Immediate(delta.access(pe, vars).bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), delta.access(pe, vars).bitField(11, 11).load()))))).execute(pe, vars);
    new instruction(new fsw(rd, rt, new Immediate(delta.access(pe, vars).bitField(11, 0)))).execute(pe, vars);
  }
}
