/*
 * Models the OR-immediate instruction: rt receives rs OR a 16-bit immediate widened to a word.
 * Unlike or, the second operand comes from the instruction itself, declared as an HWORD immediate.
 * Info builds a bare ori, and its Info_instruction shortcut under "#root" builds one wrapped in an
 * instruction. syntax prints the immediate in hexadecimal, and image places the immediate's string
 * in the low 16 character positions.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.Shared;
import ru.galrivex.microtesk.model.plasma.mode.R;

public final class ori extends Operation
{
  private static final class Info extends Operation.InfoAndRule
  {
    Info()
    {
      super(
        ori.class,
        "ori",
        new ArgumentDecls().add("rt", R.INFO).add("rs", R.INFO).add("immediate", Shared.HWORD),
        new Shortcuts().addShortcut(new Info_instruction(), "#root")
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final R rt = (R) Operation.getArgument("rt", args);
      final R rs = (R) Operation.getArgument("rs", args);
      final Immediate immediate = (Immediate) Operation.getArgument("immediate", args);
      return new ori(rt, rs, immediate);
    }
  }
  public static final IInfo INFO = new Info();

  private static final class Info_instruction extends Operation.InfoAndRule
  {
    Info_instruction()
    {
      super(
        instruction.class,
        "ori",
        new ArgumentDecls().add("rt", R.INFO).add("rs", R.INFO).add("immediate", Shared.HWORD)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final R rt = (R) Operation.getArgument("rt", args);
      final R rs = (R) Operation.getArgument("rs", args);
      final Immediate immediate = (Immediate) Operation.getArgument("immediate", args);
      return new instruction(new ori(rt, rs, immediate));
    }
  }

  public final R rt;
  public final R rs;
  public final Immediate immediate;

  public ori(final R rt, final R rs, final Immediate immediate)
  {
    assert R.INFO.isSupported(rt);
    assert R.INFO.isSupported(rs);
    // The immediate must be HWORD-typed, which is checked only when assertions are enabled.
    assert Shared.HWORD.equals(immediate.getType());

    this.rt = rt;
    this.rs = rs;
    this.immediate = immediate;
  }

  @Override public String syntax()
  {
    // The immediate is printed in hex with a 0x prefix. rt is printed before rs, which is the
    // reverse of their order in the image.
    return String.format("ori %s, %s, 0x%x", rt.syntax(), rs.syntax(), immediate.access().load().bigIntegerValue(false));
  }

  @Override public String image()
  {
    // 6+5+5+16 gives 32 characters. The %16s width left-pads with spaces if the immediate's string
    // is shorter than 16.
    return String.format("%6s%5s%5s%16s", "001101", rs.image(), rt.image(), immediate.access().load().toString());
  }

  public void action()
  {
    // Zero-extension fills the top 16 bits with zeros, so the upper half of rs passes through
    // unchanged. For example, rs=0x12340000 and immediate 0xFFFF store 0x1234FFFF in rt.
    rt.access().store(rs.access().load().or(Data.zeroExtend(Shared.WORD, immediate.access().load())));
  }
}
