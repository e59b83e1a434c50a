/*
 * Expands a halfword store at a 32-bit offset into two instructions. auipc puts the upper part
 * into rt, and sh then stores rd at rt plus the sign-extended low 12 bits. The text, the encoding
 * and the action each start with init, which runs delta's own init on the shared temporaries.
 * There is one descriptor and no instruction shortcut.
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

/**
 * Stores rd at a delta-relative address: auipc rt with the rounded upper 20 bits of delta,
 * then sh with the lower 12 bits.
 */
public final class sh_global extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "sh_global", sh_global.class, null);

      addArgument("rd", X.INFO);
      addArgument("delta", DELTA.INFO);
      addArgument("rt", X.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X) getArgument("rd", args);
      final IsaPrimitive delta = getArgument("delta", args);
      final X rt = (X) getArgument("rt", args);

      return new sh_global(rd, delta, rt);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  /**
   * Kept as a plain IsaPrimitive; create does not cast it, unlike the X arguments.
   */
  public final IsaPrimitive delta;
  public final X rt;

  public sh_global(X rd, IsaPrimitive delta, X rt)
  {
    this.rd = rd;
    this.delta = delta;
    this.rt = rt;

    addArgument("rd", rd);
    addArgument("delta", delta);
    addArgument("rt", rt);
  }

  @Override
  public void init(TemporaryVariables temps)
  {
    final TempVars t = (TempVars) temps;
    delta.init(t);
  }

  @Override
  public String syntax(TemporaryVariables temps)
  {
    final TempVars t = (TempVars) temps;
    init(t);
    // Prints the sh mnemonic with delta between rd and rt, not the two-instruction pair.
    return String.format("sh %s, %s, %s",
                         rd.text(t),
                         delta.text(t),
                         rt.text(t));
  }

  @Override
  public String image(TemporaryVariables temps)
  {
    final TempVars t = (TempVars) temps;
    init(t);
    // The encoding is the auipc image followed by the sh image. Adding bit 11 to bits 31..12
    // rounds the upper part up whenever sh will sign-extend the low 12 bits as negative. For
    // example, delta 0x1800 gives upper 0x2 and low 0x800, which is -2048, and 0x2000 minus 0x800
    // is 0x1800.
    return String.format(
        "%s%s",
        new auipc(
            rt,
            new Immediate(
              t.tmp_delta.access().bitField(31, 12).load().add(
                Data.zeroExtend(Type.CARD(20), t.tmp_delta.access().bitField(11, 11).load()))))
                    .image(t),
        new sh(rd, rt, new Immediate(t.tmp_delta.access().bitField(11, 0))).image(t));
  }

  @Override
  public void action(ProcessingElement p, TemporaryVariables temps)
  {
    final PE pe = (PE) p;
    final TempVars t = (TempVars) temps;
    // action reads both parts through delta.access, whereas image reads tmp_delta. auipc executes
    // before sh because sh uses rt as its base register.
    init(t);
    (new instruction(new auipc(rt,
      new Immediate(
        delta.access(pe, t).bitField(31, 12).load().add(
          Data.zeroExtend(Type.CARD(20), delta.access(pe, t).bitField(11, 11).load())))))).execute(pe, t);
    (new instruction(new sh(rd, rt, new Immediate(delta.access(pe, t).bitField(11, 0))))).execute(pe, t);
  }
}
