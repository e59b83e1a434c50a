/*
 * Defines the lb operation. It is built from a register rt, a SHORT offset and a base register,
 * either directly or wrapped in an instruction through the "#root" shortcut. It is printed as
 * assembly, encoded as a bit string, and executed by handing all three arguments to mips32_load.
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
public final class lb extends Operation {
  /**
   * Info creates a bare lb, while the "#root" shortcut yields the same lb wrapped in an
   * instruction, with identical argument declarations.
   */
  private static final class Info extends InfoAndRule {
    Info() {
      super(lb.class, "lb", new ArgumentDecls().add("rt", R.INFO).add("offset", Shared.SHORT).add(
        "base", R.INFO), new Shortcuts().addShortcut(new Info_instruction(), "#root"));
    }

    @Override
    public Operation create(Map<String,Primitive> args) {
      final R rt = getArgument("rt", args);
      final Immediate offset = getArgument("offset", args);
      final R base = getArgument("base", args);
      return new lb(rt, offset, base);
    }
  }

  private static final class Info_instruction extends InfoAndRule {
    Info_instruction() {
      super(instruction.class, "lb", new ArgumentDecls().add("rt", R.INFO).add("offset", Shared.SHORT)
        .add("base", R.INFO));
    }

    @Override
    public Operation create(Map<String,Primitive> args) {
      final R rt = getArgument("rt", args);
      final Immediate offset = getArgument("offset", args);
      final R base = getArgument("base", args);
      return new instruction(new lb(rt, offset, base));
    }
  }

  public static final IInfo INFO = new Info();

  public final R rt;
  public final Immediate offset;
  public final R base;

  /**
   * These type checks run only when Java assertions are enabled; otherwise no check runs.
   */
  public lb(R rt, Immediate offset, R base) {
    assert R.INFO.isSupported(rt);
    assert Shared.SHORT.equals(offset.getType());
    assert R.INFO.isSupported(base);
    this.rt = rt;
    this.offset = offset;
    this.base = base;
  }

  @Override
  public String syntax() {
    // For an offset of 8, the text reads lb, rt's syntax, then 8 followed by base's syntax in
    // parentheses.
    return String.format("lb %s, %d(%s)", rt.syntax(), offset.access().load().bigIntegerValue(),
        base.syntax());
  }

  @Override
  public String image() {
    // After a fixed six-bit prefix, fields follow in the order base, rt, offset. %5s and %16s
    // space-pad shorter images rather than zero-padding them.
    return String.format("100000%5s%5s%16s", base.image(), rt.image(), offset.access().load()
      .toString());
  }

  public void action() {
    // mips32_load executes at once, without an instruction wrapper. lb passes a 3-bit value of 1
    // and a BYTE value of 1, and lbu differs only in passing 0 for the second.
    new mips32_load(new Immediate(Data.valueOf(Type.CARD(3), 1)), new Immediate(Data.valueOf(Shared.BYTE, 1)), rt,
        offset, base).execute();
  }
}
