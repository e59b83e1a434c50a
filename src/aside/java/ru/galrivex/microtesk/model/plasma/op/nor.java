/*
 * Models a three-register bitwise NOR instruction: rd receives the complement of rs OR rt. Info
 * builds a bare nor from the arguments named rd, rs and rt. Its Info_instruction shortcut under
 * "#root" builds the same operation wrapped in an instruction. syntax prints the destination
 * first, while image orders the fields differently for the encoding.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.mode.R;

public final class nor extends Operation
{
  private static final class Info extends Operation.InfoAndRule
  {
    Info()
    {
      super(
        nor.class,
        "nor",
        new ArgumentDecls().add("rd", R.INFO).add("rs", R.INFO).add("rt", R.INFO),
        new Shortcuts().addShortcut(new Info_instruction(), "#root")
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      // Arguments are fetched by their declared names. A primitive of another kind under one of
      // them makes the cast throw ClassCastException.
      final R rd = (R) Operation.getArgument("rd", args);
      final R rs = (R) Operation.getArgument("rs", args);
      final R rt = (R) Operation.getArgument("rt", args);
      return new nor(rd, rs, rt);
    }
  }
  public static final IInfo INFO = new Info();

  private static final class Info_instruction extends Operation.InfoAndRule
  {
    Info_instruction()
    {
      super(
        instruction.class,
        "nor",
        new ArgumentDecls().add("rd", R.INFO).add("rs", R.INFO).add("rt", R.INFO)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final R rd = (R) Operation.getArgument("rd", args);
      final R rs = (R) Operation.getArgument("rs", args);
      final R rt = (R) Operation.getArgument("rt", args);
      return new instruction(new nor(rd, rs, rt));
    }
  }

  public final R rd;
  public final R rs;
  public final R rt;

  public nor(final R rd, final R rs, final R rt)
  {
    // All three checks apply only when assertions are enabled.
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);

    this.rd = rd;
    this.rs = rs;
    this.rt = rt;
  }

  @Override public String syntax()
  {
    return String.format("nor %s, %s, %s", rd.syntax(), rs.syntax(), rt.syntax());
  }

  @Override public String image()
  {
    // The encoding places rs, rt, rd in that order, unlike syntax, which prints rd first. The
    // widths 6+5+5+5+5+6 total 32 characters.
    return String.format("%6s%5s%5s%5s%5s%6s", "000000", rs.image(), rt.image(), rd.image(), "00000", "100111");
  }

  public void action()
  {
    // OR comes first and the complement second. For example, bits 1100 in rs and 1010 in rt give
    // 1110, which becomes 0001 in rd.
    rd.access().store(rs.access().load().or(rt.access().load()).not());
  }
}
