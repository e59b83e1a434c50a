/*
 * Models a store operation with a source register rt, a SHORT offset and a base register. Info
 * builds it from named arguments and, unlike the neighbouring operations, registers no "#root"
 * instruction shortcut. syntax renders the assembly text and image renders the encoding. action
 * delegates all of the memory work to mips64_store, passing it this operation's operands.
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

public final class sh extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sh", sh.class, null);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      addArgument("base", R.INFO);
    }

    /**
     * Each operand is fetched by name and cast to its expected class, so a wrongly typed map entry
     * fails here rather than in the constructor.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      final R base = (R) getArgument("base", args);
      return new sh(rt, offset, base);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R rt;
  public final Immediate offset;
  public final R base;

  public sh(final R rt, final Immediate offset, final R base) {
    // These run only when assertions are enabled; they require both registers to be accepted by
    // R.INFO and the offset to have the SHORT type.
    assert R.INFO.isSupported(rt);
    assert TypeDefs.SHORT.equals((offset.getType()));
    assert R.INFO.isSupported(base);
    this.rt = rt;
    this.offset = offset;
    this.base = base;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Renders rt, then the offset in decimal, then the base register in parentheses; with an
    // offset of 8 the middle part reads "8(" followed by the base register's own syntax.
    return String.format("sh %s, %d(%s)",
        rt.syntax(vars),
        offset.access().load().bigIntegerValue(),
        base.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The encoding order is base, rt, offset, while the text order is rt, offset, base; both must
    // be kept in step when either is edited.
    return String.format(
        "101001%5s%5s%16s",
        base.image(vars),
        rt.image(vars),
        offset.access().load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // A fresh 4-bit immediate holding 2 is built on every call and passed first, followed by the
    // three operands. The same PE and TempVars instances are handed to mips64_store.
    new mips64_store(new Immediate(Data.valueOf(Type.CARD(4), 2)), rt, offset, base).execute(pe, vars);
  }
}
