/*
 * Models the unsigned two-register multiply instruction. It mirrors mult, but its action runs
 * mul_unsigned_words on the low 32 bits of rs and rt. It then copies the 64-bit result from
 * Shared.temp64 into LO (low half) and HI (high half). Info creates a bare multu, and the
 * Info_instruction shortcut under "#root" creates one wrapped in an instruction. syntax and image
 * differ from mult only in the mnemonic and the final fixed bit field.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.Shared;
import ru.galrivex.microtesk.model.plasma.mode.R;

public final class multu extends Operation
{
  private static final class Info extends Operation.InfoAndRule
  {
    Info()
    {
      super(
        multu.class,
        "multu",
        new ArgumentDecls().add("rs", R.INFO).add("rt", R.INFO),
        new Shortcuts().addShortcut(new Info_instruction(), "#root")
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final R rs = (R) Operation.getArgument("rs", args);
      final R rt = (R) Operation.getArgument("rt", args);
      return new multu(rs, rt);
    }
  }
  public static final IInfo INFO = new Info();

  private static final class Info_instruction extends Operation.InfoAndRule
  {
    Info_instruction()
    {
      super(
        instruction.class,
        "multu",
        new ArgumentDecls().add("rs", R.INFO).add("rt", R.INFO)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final R rs = (R) Operation.getArgument("rs", args);
      final R rt = (R) Operation.getArgument("rt", args);
      return new instruction(new multu(rs, rt));
    }
  }

  public final R rs;
  public final R rt;

  public multu(final R rs, final R rt)
  {
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);

    this.rs = rs;
    this.rt = rt;
  }

  @Override public String syntax()
  {
    return String.format("multu %s, %s", rs.syntax(), rt.syntax());
  }

  @Override public String image()
  {
    // Same 6+5+5+10+6 layout as mult, which totals 32 characters. Only the trailing fixed field
    // differs.
    return String.format("%6s%5s%5s%10s%6s", "000000", rs.image(), rt.image(), "0000000000", "011001");
  }

  public void action()
  {
    // mul_unsigned_words must finish before the next two stores read Shared.temp64. For example,
    // rs=0xFFFFFFFF and rt=2 give 0x1FFFFFFFE, so LO receives 0xFFFFFFFE and HI receives 0x1.
    new mul_unsigned_words(new Immediate(rs.access().bitField(31, 0)),new Immediate(rt.access().bitField(31, 0))).execute();
    Shared.LO.access().store(Shared.temp64.access().bitField(31, 0).load());
    Shared.HI.access().store(Shared.temp64.access().bitField(63, 32).load());
  }
}
