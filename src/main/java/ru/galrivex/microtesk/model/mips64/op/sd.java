/*
 * Models a doubleword store. Info builds it from register rt, a 16-bit offset immediate and
 * register base, and its shortcut wraps the same operation in an instruction. action performs no
 * memory access itself: it builds a mips64_store with the constant 8 ahead of rt, offset and base,
 * then runs it on the same PE and TempVars. syntax and image turn the operands into text.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

/** The sd operation: stores a doubleword. */
public final class sd extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
        IsaPrimitiveKind.OP,
        "sd",
        sd.class,
        null
      );

      addArgument("rt", R.INFO);
      // offset is registered with the data type TypeDefs.SHORT, not a mode info, and create casts
      // its entry to Immediate.
      addArgument("offset", TypeDefs.SHORT);
      addArgument("base", R.INFO);

      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rt =
        (R) getArgument("rt", args);
      // If the offset entry is not an Immediate, this cast throws ClassCastException.
      final Immediate offset =
        (Immediate) getArgument("offset", args);
      final R base =
        (R) getArgument("base", args);
      return new sd(rt, offset, base);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(
        IsaPrimitiveKind.OP,
        "sd",
        instruction.class,
        null
      );

      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      addArgument("base", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rt =
        (R) getArgument("rt", args);
      final Immediate offset =
        (Immediate) getArgument("offset", args);
      final R base =
        (R) getArgument("base", args);
      // The shortcut path produces the same sd wrapped in an instruction.
      return new instruction(new sd(rt, offset, base));
    }
  }

  /** {@link sd} information instance. */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /** Argument {@code rt}. */
  public final R rt;
  /** Argument {@code offset}. */
  public final Immediate offset;
  /** Argument {@code base}. */
  public final R base;

  /**
   * Constructs a {@link sd} instance.
   *
   * @param rt Argument {@code rt}
   * @param offset Argument {@code offset}
   * @param base Argument {@code base}
   */
  public sd(
    final R rt,
    final Immediate offset,
    final R base
  ) {
    assert R.INFO.isSupported(rt);
    // Only with assertions enabled is an offset whose type differs from TypeDefs.SHORT rejected.
    assert TypeDefs.SHORT.equals(offset.getType());
    assert R.INFO.isSupported(base);

    this.rt = rt;
    this.offset = offset;
    this.base = base;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // bigIntegerValue gives the decimal offset printed before the parenthesised base. For example,
    // an offset of 16 appears as 16(base).
    return String.format(
      "sd %s, %d(%s)",
      rt.syntax(vars__),
      offset.access().load().bigIntegerValue(),
      base.syntax(vars__)
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // The 6+5+5+16 characters give a 32-character word, with base ahead of rt. %16s pads on the
    // left but never cuts text, so the offset's toString must already be 16 characters wide.
    return String.format(
      "%6s%5s%5s%16s",
      "111111",
      base.image(vars__),
      rt.image(vars__),
      offset.access().load().toString()
    );
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // The constant 8 fits the 0..15 range of Type.CARD(4). It is the only argument that differs
    // from the byte store. A new mips64_store is built from these operand objects each time and
    // executed immediately.
    new mips64_store(new Immediate(Data.valueOf(Type.CARD(4), 8)), rt, offset, base).execute(pe__, vars__);
  }
}
