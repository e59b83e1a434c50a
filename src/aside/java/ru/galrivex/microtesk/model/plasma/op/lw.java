/*
 * Defines the lw operation. It is built from register rt, a SHORT offset and a base register,
 * directly or wrapped in an instruction through the "#root" shortcut. It is printed as assembly,
 * encoded as a bit string, and executed by delegating to mips32_load.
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
public final class lw extends Operation {
  /**
   * Info builds a bare lw, and its "#root" shortcut to Info_instruction builds the same lw inside
   * an instruction, with matching argument declarations.
   */
  private static final class Info extends InfoAndRule {
    Info() {
      super(lw.class, "lw", new ArgumentDecls().add("rt", R.INFO).add("offset", Shared.SHORT).add(
        "base", R.INFO), new Shortcuts().addShortcut(new Info_instruction(), "#root"));
    }

    @Override
    public Operation create(Map<String,Primitive> args) {
      final R rt = getArgument("rt", args);
      final Immediate offset = getArgument("offset", args);
      final R base = getArgument("base", args);
      return new lw(rt, offset, base);
    }
  }

  private static final class Info_instruction extends InfoAndRule {
    Info_instruction() {
      super(instruction.class, "lw", new ArgumentDecls().add("rt", R.INFO)
        .add("offset", Shared.SHORT).add("base", R.INFO));
    }

    @Override
    public Operation create(Map<String,Primitive> args) {
      final R rt = getArgument("rt", args);
      final Immediate offset = getArgument("offset", args);
      final R base = getArgument("base", args);
      return new instruction(new lw(rt, offset, base));
    }
  }

  public static final IInfo INFO = new Info();

  public final R rt;
  public final Immediate offset;
  public final R base;

  /**
   * These type checks run only when Java assertions are enabled; otherwise any offset type is
   * stored.
   */
  public lw(R rt, Immediate offset, R base) {
    assert R.INFO.isSupported(rt);
    assert Shared.SHORT.equals(offset.getType());
    assert R.INFO.isSupported(base);
    this.rt = rt;
    this.offset = offset;
    this.base = base;
  }

  @Override
  public String syntax() {
    // Offset 8 prints as 8 followed by the base register's syntax in parentheses, after lw and rt.
    return String.format("lw %s, %d(%s)", rt.syntax(), offset.access().load().bigIntegerValue(),
        base.syntax());
  }

  @Override
  public String image() {
    // A fixed six-bit prefix is followed by base, rt and offset. %5s and %16s pad short images
    // with spaces, not zeros.
    return String.format("100011%5s%5s%16s", base.image(), rt.image(), offset.access().load()
      .toString());
  }

  public void action() {
    // This passes a 3-bit value of 4 with a BYTE value of 1, the same second value as lb and lh.
    // mips32_load is executed directly, without an instruction wrapper.
    new mips32_load(new Immediate(Data.valueOf(Type.CARD(3), 4)), new Immediate(Data.valueOf(Shared.BYTE, 1)), rt,
        offset, base).execute();
  }
}
