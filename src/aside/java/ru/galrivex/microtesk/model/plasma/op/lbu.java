/*
 * Defines the lbu operation. It is built from a register rt, a SHORT offset and a base register,
 * directly or wrapped in an instruction through the "#root" shortcut. It is printed as assembly,
 * encoded as a bit string, and executed by passing its arguments to mips32_load.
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
public final class lbu extends Operation {
  /**
   * Info returns a bare lbu, and its "#root" shortcut to Info_instruction returns one wrapped in
   * an instruction, declaring the same three arguments.
   */
  private static final class Info extends InfoAndRule {
    Info() {
      super(lbu.class, "lbu", new ArgumentDecls().add("rt", R.INFO).add("offset", Shared.SHORT).add(
        "base", R.INFO), new Shortcuts().addShortcut(new Info_instruction(), "#root"));
    }

    @Override
    public Operation create(Map<String,Primitive> args) {
      final R rt = getArgument("rt", args);
      final Immediate offset = getArgument("offset", args);
      final R base = getArgument("base", args);
      return new lbu(rt, offset, base);
    }
  }

  private static final class Info_instruction extends InfoAndRule {
    Info_instruction() {
      super(instruction.class, "lbu", new ArgumentDecls().add("rt", R.INFO).add("offset", Shared.SHORT)
        .add("base", R.INFO));
    }

    @Override
    public Operation create(Map<String,Primitive> args) {
      final R rt = getArgument("rt", args);
      final Immediate offset = getArgument("offset", args);
      final R base = getArgument("base", args);
      return new instruction(new lbu(rt, offset, base));
    }
  }

  public static final IInfo INFO = new Info();

  public final R rt;
  public final Immediate offset;
  public final R base;

  /**
   * The asserts check argument types only when Java assertions are enabled.
   */
  public lbu(R rt, Immediate offset, R base) {
    assert R.INFO.isSupported(rt);
    assert Shared.SHORT.equals(offset.getType());
    assert R.INFO.isSupported(base);
    this.rt = rt;
    this.offset = offset;
    this.base = base;
  }

  @Override
  public String syntax() {
    // An offset of 8 prints as 8 followed by base's syntax in parentheses, after lbu and rt.
    return String.format("lbu %s, %d(%s)", rt.syntax(), offset.access().load().bigIntegerValue(),
        base.syntax());
  }

  @Override
  public String image() {
    // The fixed prefix is followed by base, rt and offset. The width specifiers pad short images
    // with spaces, not zeros.
    return String.format("100100%5s%5s%16s", base.image(), rt.image(), offset.access().load()
      .toString());
  }

  public void action() {
    // This call matches lb except for a BYTE value of 0 instead of 1. The 3-bit value stays 1, and
    // mips32_load is executed directly.
    new mips32_load(new Immediate(Data.valueOf(Type.CARD(3), 1)), new Immediate(Data.valueOf(Shared.BYTE, 0)), rt,
        offset, base).execute();
  }
}
