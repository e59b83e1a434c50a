/*
 * Models a prefetch with a five-bit hint, a SHORT offset and a base register. Info and
 * Info_instruction declare the same three arguments, and Info's "#root" shortcut wraps a new pref
 * in an instruction. syntax prints the hint and offset as numbers in offset(base) form. image
 * packs the opcode, base, hint and offset into a 32-character bit string. action only calls init.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * Prefetch hint for the data at base + offset. It changes no architectural state, so the model does
 * nothing.
 */
public final class pref extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "pref", pref.class, null);
      // The width of five matches the five-character hint field in image.
      addArgument("hint_op", Type.CARD(5));
      addArgument("offset", TypeDefs.SHORT);
      addArgument("base", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // The two immediates are cast to Immediate and base is cast to R. An entry of another class
      // fails with ClassCastException.
      final Immediate hint_op = (Immediate) getArgument("hint_op", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      final R base = (R) getArgument("base", args);
      return new pref(hint_op, offset, base);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "pref", instruction.class, null);
      addArgument("hint_op", Type.CARD(5));
      addArgument("offset", TypeDefs.SHORT);
      addArgument("base", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate hint_op = (Immediate) getArgument("hint_op", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      final R base = (R) getArgument("base", args);
      return new instruction(new pref(hint_op, offset, base));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Both immediates are final and are read through access().load() whenever text or an image is
   * built.
   */
  public final Immediate hint_op;
  public final Immediate offset;
  public final R base;

  public pref(final Immediate hint_op, final Immediate offset, final R base) {
    // These checks require the exact declared types and run only with -ea.
    assert Type.CARD(5).equals(hint_op.getType());
    assert TypeDefs.SHORT.equals(offset.getType());
    assert R.INFO.isSupported(base);
    this.hint_op = hint_op;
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
    // The text order is hint first and then offset(base). For example, hint 0 and offset 16 print
    // as "pref 0, 16(" followed by the base syntax and ")".
    return String.format("pref %d, %d(%s)", hint_op.access().load().bigIntegerValue(), offset.access().load().bigIntegerValue(), base.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The encoding order is base, hint, offset, unlike the text order. Widths 6+5+5+16 give 32
    // bits. A shorter image is left-padded with spaces by %5s or %16s.
    return String.format("110011%5s%5s%16s", base.image(vars__), hint_op.access().load().toString(), offset.access().load().toString());
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    // No register is read, not even base, so no address is formed and no state changes.
    init(vars__);
  }
}
