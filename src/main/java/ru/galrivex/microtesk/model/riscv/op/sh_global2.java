/*
 * Works like sh_global but adds a signed 32-bit immediate to delta. init stores tmp_delta plus imm
 * into the shared temporary tmp_word. The text, the encoding and the action each call init first.
 * The encoding and the action then split tmp_word into an auipc upper part and an sh low part. The
 * auipc executes before the sh so that rt holds the base when the store address is formed.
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
 * Stores rd at the address delta + imm: auipc rt with the rounded upper 20 bits of the sum,
 * then sh with the lower 12 bits.
 */
public final class sh_global2 extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "sh_global2", sh_global2.class, null);

      addArgument("rd", X.INFO);
      addArgument("delta", DELTA.INFO);
      // Unlike the unsigned fields of the single instructions, imm is a signed 32-bit value.
      addArgument("imm", Type.INT(32));
      addArgument("rt", X.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X) getArgument("rd", args);
      final IsaPrimitive delta = getArgument("delta", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      final X rt = (X) getArgument("rt", args);

      return new sh_global2(rd, delta, imm, rt);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final IsaPrimitive delta;
  public final Immediate imm;
  public final X rt;

  public sh_global2(X rd, IsaPrimitive delta, Immediate imm, X rt)
  {
    this.rd = rd;
    this.delta = delta;
    this.imm = imm;
    this.rt = rt;

    addArgument("rd", rd);
    addArgument("delta", delta);
    addArgument("imm", imm);
    addArgument("rt", rt);
  }

  @Override
  public void init(TemporaryVariables temps)
  {
    final TempVars t = (TempVars) temps;
    delta.init(t);

    // imm is cast to CARD(32) before the add, and the sum is what image and action split. For
    // example, tmp_delta 0x1000 with imm 0x800 gives 0x1800.
    t.tmp_word.access().store(
        t.tmp_delta.access().load().add(Data.cast(Type.CARD(32), imm.access().load())));
  }

  @Override
  public String syntax(TemporaryVariables temps)
  {
    final TempVars t = (TempVars) temps;
    init(t);
    // "+" is added only for a non-negative imm, because a negative value prints its own minus
    // sign: imm 8 gives delta's text then "+8", and imm -4 gives "-4".
    return String.format("sh %s, %s%s%d, %s", rd.text(t), delta.text(t),
      imm.access().load().compareTo(Data.valueOf(Type.INT(32), 0)) < 0 ? "" : "+",
      imm.access().load().bigIntegerValue(), rt.text(t));
  }

  @Override
  public String image(TemporaryVariables temps)
  {
    final TempVars t = (TempVars) temps;
    // Rounding works as in sh_global: tmp_word 0x1800 has bit 11 set, so auipc gets 0x1 + 1 = 0x2,
    // and sh gets 0x800, which sign-extends to -2048.
    init(t);
    return String.format("%s%s",
      new auipc(
          rt,
          new Immediate(
            t.tmp_word.access().bitField(31, 12).load().add(
              Data.zeroExtend(Type.CARD(20), t.tmp_word.access().bitField(11, 11).load()))))
                  .image(t),
      new sh(rd, rt, new Immediate(t.tmp_word.access().bitField(11, 0))).image(t));
  }

  @Override
  public void action(ProcessingElement p, TemporaryVariables temps)
  {
    final PE pe = (PE) p;
    final TempVars t = (TempVars) temps;
    // Both parts come from tmp_word, so init must run here to recompute it from this operation's
    // delta and imm before either instruction is built.
    init(t);
    (new instruction(new auipc(rt,
      new Immediate(
        t.tmp_word.access().bitField(31, 12).load().add(
          Data.zeroExtend(Type.CARD(20), t.tmp_word.access().bitField(11, 11).load())))))).execute(
            pe, t);
    (new instruction(new sh(rd, rt, new Immediate(t.tmp_word.access().bitField(11, 0))))).execute(
            pe, t);
  }
}
