/*
 * Defines the lh operation. It is built from register rt, a SHORT offset and a base register,
 * either on its own or wrapped in an instruction via the "#root" shortcut. It is printed and
 * encoded like the other loads, and executed by delegating to mips32_load.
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

@SuppressWarnings("serial")
public final class lh extends Operation {
  /**
   * Info builds a bare lh, and the "#root" shortcut to Info_instruction builds the same lh inside
   * an instruction.
   */
  private static final class Info extends InfoAndRule {
    Info() {
      super(lh.class, "lh", new ArgumentDecls().add("rt", R.INFO).add("offset", Shared.SHORT).add(
        "base", R.INFO), new Shortcuts().addShortcut(new Info_instruction(), "#root"));
    }

    @Override
    public Operation create(Map<String,Primitive> args) {
      final R rt = getArgument("rt", args);
      final Immediate offset = getArgument("offset", args);
      final R base = getArgument("base", args);
      return new lh(rt, offset, base);
    }
  }

  private static final class Info_instruction extends InfoAndRule {
    Info_instruction() {
      super(instruction.class, "lh", new ArgumentDecls().add("rt", R.INFO).add("offset", Shared.SHORT)
        .add("base", R.INFO));
    }

    @Override
    public Operation create(Map<String,Primitive> args) {
      final R rt = getArgument("rt", args);
      final Immediate offset = getArgument("offset", args);
      final R base = getArgument("base", args);
      return new instruction(new lh(rt, offset, base));
    }
  }

  public static final IInfo INFO = new Info();

  public final R rt;
  public final Immediate offset;
  public final R base;

  /**
   * These checks run only with Java assertions enabled; without them, any offset type is accepted
   * here.
   */
  public lh(R rt, Immediate offset, R base) {
    assert R.INFO.isSupported(rt);
    assert Shared.SHORT.equals(offset.getType());
    assert R.INFO.isSupported(base);
    this.rt = rt;
    this.offset = offset;
    this.base = base;
  }

  @Override
  public String syntax() {
    // With offset 8, the offset part reads 8 followed by the base syntax in parentheses.
    return String.format("lh %s, %d(%s)", rt.syntax(), offset.access().load().bigIntegerValue(),
        base.syntax());
  }

  @Override
  public String image() {
    // The fields are base, rt and offset, after a fixed six-bit prefix. %5s and %16s pad short
    // images with spaces.
    return String.format("100001%5s%5s%16s", base.image(), rt.image(), offset.access().load()
      .toString());
  }

  public void action() {
    // This passes a 3-bit value of 2 and a BYTE value of 1. lhu passes the same 2 with a BYTE
    // value of 0.
    new mips32_load(new Immediate(Data.valueOf(Type.CARD(3), 2)), new Immediate(Data.valueOf(Shared.BYTE, 1)), rt,
        offset, base).execute();
  }
}
