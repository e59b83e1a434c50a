/*
 * Models a store instruction that takes a source register rt, a SHORT-typed offset and a base
 * register. Its action delegates to mips32_store with these operands plus a constant 2 held in a
 * CARD(3) immediate. Info builds a bare sh, and its Info_instruction shortcut under "#root" builds
 * one wrapped in an instruction. sh differs from sb only in this constant, the mnemonic and the
 * leading fixed bits of the image.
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

public final class sh extends Operation
{
  private static final class Info extends Operation.InfoAndRule
  {
    Info()
    {
      super(
        sh.class,
        "sh",
        new ArgumentDecls().add("rt", R.INFO).add("offset", Shared.SHORT).add("base", R.INFO),
        new Shortcuts().addShortcut(new Info_instruction(), "#root")
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final R rt = (R) Operation.getArgument("rt", args);
      // offset is cast to Immediate and the registers are cast to R. An argument of the wrong kind
      // under these names throws ClassCastException.
      final Immediate offset = (Immediate) Operation.getArgument("offset", args);
      final R base = (R) Operation.getArgument("base", args);
      return new sh(rt, offset, base);
    }
  }
  public static final IInfo INFO = new Info();

  private static final class Info_instruction extends Operation.InfoAndRule
  {
    Info_instruction()
    {
      super(
        instruction.class,
        "sh",
        new ArgumentDecls().add("rt", R.INFO).add("offset", Shared.SHORT).add("base", R.INFO)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final R rt = (R) Operation.getArgument("rt", args);
      final Immediate offset = (Immediate) Operation.getArgument("offset", args);
      final R base = (R) Operation.getArgument("base", args);
      return new instruction(new sh(rt, offset, base));
    }
  }

  public final R rt;
  public final Immediate offset;
  public final R base;

  public sh(final R rt, final Immediate offset, final R base)
  {
    assert R.INFO.isSupported(rt);
    assert Shared.SHORT.equals(offset.getType());
    assert R.INFO.isSupported(base);

    this.rt = rt;
    this.offset = offset;
    this.base = base;
  }

  @Override public String syntax()
  {
    // The offset is printed as a decimal number inside the offset(base) form, using
    // bigIntegerValue().
    return String.format("sh %s, %d(%s)", rt.syntax(), offset.access().load().bigIntegerValue(), base.syntax());
  }

  @Override public String image()
  {
    // base is encoded before rt even though syntax prints rt first. 6+5+5+16 gives 32 characters,
    // and %16s left-pads a shorter offset string with spaces.
    return String.format("%6s%5s%5s%16s", "101001", base.image(), rt.image(), offset.access().load().toString());
  }

  public void action()
  {
    // call procs: mips32_store
    new mips32_store(new Immediate(Data.valueOf(Type.CARD(3),2)),rt,offset,base).execute();
  }
}
