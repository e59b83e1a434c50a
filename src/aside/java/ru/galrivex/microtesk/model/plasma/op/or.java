/*
 * Models a three-register bitwise OR instruction: rd receives rs OR rt. Info builds a bare or from
 * the arguments named rd, rs and rt. Its Info_instruction shortcut under "#root" builds the same
 * operation wrapped in an instruction. This is the same shape as nor, without the final complement
 * and with a different trailing fixed field in the image.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.mode.R;

public final class or extends Operation
{
  private static final class Info extends Operation.InfoAndRule
  {
    Info()
    {
      super(
        or.class,
        "or",
        new ArgumentDecls().add("rd", R.INFO).add("rs", R.INFO).add("rt", R.INFO),
        new Shortcuts().addShortcut(new Info_instruction(), "#root")
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      // Each lookup uses a declared name. A cast fails with ClassCastException if the map holds
      // another kind of primitive there.
      final R rd = (R) Operation.getArgument("rd", args);
      final R rs = (R) Operation.getArgument("rs", args);
      final R rt = (R) Operation.getArgument("rt", args);
      return new or(rd, rs, rt);
    }
  }
  public static final IInfo INFO = new Info();

  private static final class Info_instruction extends Operation.InfoAndRule
  {
    Info_instruction()
    {
      super(
        instruction.class,
        "or",
        new ArgumentDecls().add("rd", R.INFO).add("rs", R.INFO).add("rt", R.INFO)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final R rd = (R) Operation.getArgument("rd", args);
      final R rs = (R) Operation.getArgument("rs", args);
      final R rt = (R) Operation.getArgument("rt", args);
      return new instruction(new or(rd, rs, rt));
    }
  }

  public final R rd;
  public final R rs;
  public final R rt;

  public or(final R rd, final R rs, final R rt)
  {
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);

    this.rd = rd;
    this.rs = rs;
    this.rt = rt;
  }

  @Override public String syntax()
  {
    return String.format("or %s, %s, %s", rd.syntax(), rs.syntax(), rt.syntax());
  }

  @Override public String image()
  {
    // The encoding order is rs, rt, rd, while the syntax order is rd, rs, rt. The widths
    // 6+5+5+5+5+6 total 32.
    return String.format("%6s%5s%5s%5s%5s%6s", "000000", rs.image(), rt.image(), rd.image(), "00000", "100101");
  }

  public void action()
  {
    // Example: bits 1100 in rs and 1010 in rt give 1110 in rd. If rd names the same register as rs
    // or rt, the operands are loaded before the store happens.
    rd.access().store(rs.access().load().or(rt.access().load()));
  }
}
