/*
 * Models a shift-left-logical instruction: rd receives rt shifted left by the immediate sa,
 * declared as a CARD(5) value. The action widens sa to a word in the shared scratch location
 * Shared.temp, then shifts by the value read back from there. So temp is overwritten on every
 * execution. Info builds a bare sll, and its Info_instruction shortcut under "#root" builds one
 * wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.Shared;
import ru.galrivex.microtesk.model.plasma.mode.R;

public final class sll extends Operation
{
  private static final class Info extends Operation.InfoAndRule
  {
    Info()
    {
      super(
        sll.class,
        "sll",
        new ArgumentDecls().add("rd", R.INFO).add("rt", R.INFO).add("sa", Type.CARD(5)),
        new Shortcuts().addShortcut(new Info_instruction(), "#root")
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final R rd = (R) Operation.getArgument("rd", args);
      final R rt = (R) Operation.getArgument("rt", args);
      // sa is cast to Immediate and the registers to R. An argument of the wrong kind throws
      // ClassCastException.
      final Immediate sa = (Immediate) Operation.getArgument("sa", args);
      return new sll(rd, rt, sa);
    }
  }
  public static final IInfo INFO = new Info();

  private static final class Info_instruction extends Operation.InfoAndRule
  {
    Info_instruction()
    {
      super(
        instruction.class,
        "sll",
        new ArgumentDecls().add("rd", R.INFO).add("rt", R.INFO).add("sa", Type.CARD(5))
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final R rd = (R) Operation.getArgument("rd", args);
      final R rt = (R) Operation.getArgument("rt", args);
      final Immediate sa = (Immediate) Operation.getArgument("sa", args);
      return new instruction(new sll(rd, rt, sa));
    }
  }

  public final R rd;
  public final R rt;
  public final Immediate sa;

  public sll(final R rd, final R rt, final Immediate sa)
  {
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rt);
    // The shift amount must carry exactly the CARD(5) type, which is checked only when assertions
    // are enabled.
    assert Type.CARD(5).equals(sa.getType());

    this.rd = rd;
    this.rt = rt;
    this.sa = sa;
  }

  @Override public String syntax()
  {
    return String.format("sll %s, %s, %d", rd.syntax(), rt.syntax(), sa.access().load().bigIntegerValue());
  }

  @Override public String image()
  {
    // The layout is eleven fixed zeros, then rt, rd and sa, then six zeros: 11+5+5+5+6 totals 32
    // characters.
    return String.format("%11s%5s%5s%5s%6s", "00000000000", rt.image(), rd.image(), sa.access().load().toString(), "000000");
  }

  public void action()
  {
    // sa is zero-extended into the word-sized Shared.temp so the shift amount is a word, like the
    // value being shifted.
    Shared.temp.access().store(Data.zeroExtend(Shared.WORD, sa.access().load()));
    // The shift reads Shared.temp right after the store above, so the two statements must stay in
    // this order. For example, sa=4 and rt=0x1 store 0x10 in rd.
    rd.access().store(rt.access().load().shiftLeft(Shared.temp.access().load()));
  }
}
