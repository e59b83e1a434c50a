/*
 * Models AND with a 16-bit immediate. The value of rs is combined with the zero-extended
 * immediate, and the result goes to rt. Info builds a bare andi, and its "#root" shortcut
 * Info_instruction builds one wrapped in an instruction. Both read rt, rs and immediate from the
 * argument map by name.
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

/*
 * Operation: ANDI
 */
public final class andi extends Operation {
  private static final class Info extends Operation.InfoAndRule {
    Info() {
      super(
          andi.class,
          "andi",
          new ArgumentDecls().add("rt", R.INFO).add("rs", R.INFO).add("immediate", Shared.HWORD),
          new Operation.Shortcuts().addShortcut(new Info_instruction(), "#root")
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final R rt = getArgument("rt", args);
      final R rs = getArgument("rs", args);
      final Immediate immediate = getArgument("immediate", args);
      return new andi(rt, rs, immediate);
    }
  }

  private static final class Info_instruction extends Operation.InfoAndRule {
    Info_instruction() {
      super(
          instruction.class,
          "andi",
          new ArgumentDecls().add("rt", R.INFO).add("rs", R.INFO).add("immediate", Shared.HWORD)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final R rt = getArgument("rt", args);
      final R rs = getArgument("rs", args);
      final Immediate immediate = getArgument("immediate", args);
      return new instruction(new andi(rt, rs, immediate));
    }
  }

  public static final Operation.IInfo INFO = new Info();

  //Immediate Arguments
  public final Immediate immediate;

  //ModeRef Arguments
  public final R rt;
  public final R rs;

  /**
   * Besides the two register checks, the immediate must carry exactly the Shared.HWORD type. Like
   * all asserts, these are checked only when assertions are enabled.
   */
  public andi(final R rt,
      final R rs,
      final Immediate immediate) {
    assert R.INFO.isSupported(rt);
    assert R.INFO.isSupported(rs);
    assert Shared.HWORD.equals(immediate.getType());
    this.rt = rt;
    this.rs = rs;
    this.immediate = immediate;

  }

  @Override
  public String syntax() {
    // The immediate is shown in hexadecimal after a literal 0x prefix, while the registers use
    // their own syntax.
    return String.format("andi %s, %s, 0x%x",
        rt.syntax(),
        rs.syntax(),
        immediate.access().load().bigIntegerValue(false));
  }

  @Override
  public String image() {
    // The encoding puts rs before rt, the reverse of the declaration order. The immediate's
    // toString() follows in a 16-wide field, which is padded with leading spaces if shorter.
    return String.format("001100%5s%5s%16s", rs.image(), rt.image(), immediate.access().load().toString());
  }

  public void action() {
    // Zero extension keeps the upper bits clear before the AND. For example, an immediate of
    // 0xFFFF becomes 0x0000FFFF, so rt receives the low 16 bits of rs with the top 16 bits
    // cleared.
    rt.access().store(rs.access().load().and(Data.zeroExtend(Shared.WORD, immediate.access().load())));
  }

}
