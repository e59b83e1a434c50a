/*
 * Models a byte store. Info builds it from register rt, a 16-bit offset immediate and register
 * base, and its shortcut wraps the same operation in an instruction. action does no memory work
 * itself: it builds a mips64_store with the constant 1 ahead of rt, offset and base, then executes
 * it on the same PE and TempVars. syntax and image render the operands as text.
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

/** The sb operation: stores a byte. */
public final class sb extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
        IsaPrimitiveKind.OP,
        "sb",
        sb.class,
        null
      );

      addArgument("rt", R.INFO);
      // offset is registered with the data type TypeDefs.SHORT rather than a mode info, and create
      // casts it to Immediate.
      addArgument("offset", TypeDefs.SHORT);
      addArgument("base", R.INFO);

      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rt =
        (R) getArgument("rt", args);
      // A map entry for offset that is not an Immediate fails this cast with ClassCastException.
      final Immediate offset =
        (Immediate) getArgument("offset", args);
      final R base =
        (R) getArgument("base", args);
      return new sb(rt, offset, base);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(
        IsaPrimitiveKind.OP,
        "sb",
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
      // The shortcut path builds the same sb and wraps it in an instruction.
      return new instruction(new sb(rt, offset, base));
    }
  }

  /** {@link sb} information instance. */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /** Argument {@code rt}. */
  public final R rt;
  /** Argument {@code offset}. */
  public final Immediate offset;
  /** Argument {@code base}. */
  public final R base;

  /**
   * Constructs a {@link sb} instance.
   *
   * @param rt Argument {@code rt}
   * @param offset Argument {@code offset}
   * @param base Argument {@code base}
   */
  public sb(
    final R rt,
    final Immediate offset,
    final R base
  ) {
    assert R.INFO.isSupported(rt);
    // With assertions on, an offset whose type does not equal TypeDefs.SHORT is rejected.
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

    // The offset prints in decimal through bigIntegerValue, placed between the comma and the
    // parenthesised base. For example, an offset of 8 reads as 8(base).
    return String.format(
      "sb %s, %d(%s)",
      rt.syntax(vars__),
      offset.access().load().bigIntegerValue(),
      base.syntax(vars__)
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Fields of 6+5+5+16 characters make the 32-character word, with base before rt. %16s
    // left-pads with spaces but never truncates, so the offset's toString text must already be 16
    // characters for the fields to line up.
    return String.format(
      "%6s%5s%5s%16s",
      "101000",
      base.image(vars__),
      rt.image(vars__),
      offset.access().load().toString()
    );
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Type.CARD(4) holds unsigned values 0..15, so the constant 1 fits. A new mips64_store is
    // built from the same operand objects on every call and executed at once.
    new mips64_store(new Immediate(Data.valueOf(Type.CARD(4), 1)), rt, offset, base).execute(pe__, vars__);
  }
}
