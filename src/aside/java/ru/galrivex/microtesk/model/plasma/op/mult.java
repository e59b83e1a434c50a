/*
 * Models a two-register multiply instruction with an assembly syntax, a 32-character binary image
 * and an action. The action forms a product by running mul_signed_words on the low 32 bits of rs
 * and rt, then splits it into the LO and HI registers. Info builds a bare mult from the arguments
 * named rs and rt. Its Info_instruction shortcut, registered under "#root", builds the same
 * operation wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.Shared;
import ru.galrivex.microtesk.model.plasma.mode.R;

public final class mult extends Operation
{
  private static final class Info extends Operation.InfoAndRule
  {
    Info()
    {
      super(
        mult.class,
        "mult",
        new ArgumentDecls().add("rs", R.INFO).add("rt", R.INFO),
        new Shortcuts().addShortcut(new Info_instruction(), "#root")
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      // Both arguments are looked up by their declared names. A cast throws ClassCastException if
      // the map holds a different kind of primitive under that name.
      final R rs = (R) Operation.getArgument("rs", args);
      final R rt = (R) Operation.getArgument("rt", args);
      return new mult(rs, rt);
    }
  }
  public static final IInfo INFO = new Info();

  private static final class Info_instruction extends Operation.InfoAndRule
  {
    Info_instruction()
    {
      super(
        instruction.class,
        "mult",
        new ArgumentDecls().add("rs", R.INFO).add("rt", R.INFO)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final R rs = (R) Operation.getArgument("rs", args);
      final R rt = (R) Operation.getArgument("rt", args);
      return new instruction(new mult(rs, rt));
    }
  }

  public final R rs;
  public final R rt;

  public mult(final R rs, final R rt)
  {
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);

    this.rs = rs;
    this.rt = rt;
  }

  @Override public String syntax()
  {
    return String.format("mult %s, %s", rs.syntax(), rt.syntax());
  }

  @Override public String image()
  {
    // The field widths 6+5+5+10+6 add up to 32. The two register fields come from each operand's
    // image(), and the other fields are fixed bit strings.
    return String.format("%6s%5s%5s%10s%6s", "000000", rs.image(), rt.image(), "0000000000", "011000");
  }

  public void action()
  {
    // call procs: mul_signed_words
    new mul_signed_words(new Immediate(rs.access().bitField(31, 0)),new Immediate(rt.access().bitField(31, 0))).execute();
    // LO and HI are read from Shared.temp64, so this step relies on the call above having left its
    // product there. Bits 31..0 go to LO and bits 63..32 go to HI.
    Shared.LO.access().store(Shared.temp64.access().bitField(31, 0).load());
    Shared.HI.access().store(Shared.temp64.access().bitField(63, 32).load());
  }
}
