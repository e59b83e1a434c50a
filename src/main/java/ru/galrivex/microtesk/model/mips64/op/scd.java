/*
 * Models the scd instruction as a primitive built from an argument map. Info builds a bare scd,
 * and its "#root" shortcut Info_instruction builds one wrapped in instruction. syntax and image
 * give the assembly text and binary word. action executes it on the PE, testing and then clearing
 * the shared LLbit and leaving the actual memory write to mips64_store.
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

/**
 * Store conditional: stores the doubleword of rt at base + offset only while LLbit is set, then
 * writes 1 to rt if it stored and 0 if not, and clears LLbit.
 */
public final class scd extends IsaPrimitive {
  /**
   * create reads arguments by these exact names, so both Info classes and create must agree on
   * them.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "scd", scd.class, null);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      addArgument("base", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      final R base = (R) getArgument("base", args);
      return new scd(rt, offset, base);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "scd", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      addArgument("base", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      final R base = (R) getArgument("base", args);
      return new instruction(new scd(rt, offset, base));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final Immediate offset;
  public final R base;

  /**
   * The type checks apply only with assertions enabled; otherwise a non-SHORT offset passes
   * silently.
   */
  public scd(final R rt, final Immediate offset, final R base) {
    assert R.INFO.isSupported(rt);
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
    return String.format("scd %s, %d(%s)", rt.syntax(vars__), offset.access().load().bigIntegerValue(), base.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // 111100 is followed by base, rt and a sixteen-character offset for 32 characters; the padding
    // specifiers never truncate, so longer images break the word width.
    return String.format("111100%5s%5s%16s", base.image(vars__), rt.image(vars__), offset.access().load().toString());
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // The store happens only when LLbit is exactly 1; otherwise memory is unchanged and rt
    // receives 0.
    if (pe__.LLbit.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      // Width 8 matches sd, against 4 in sc. This must precede the write of 1 to rt, since
      // mips64_store takes its stored value from rt.
      new mips64_store(new Immediate(Data.valueOf(Type.CARD(4), 8)), rt, offset, base).execute(pe__, vars__);
      rt.access(pe__, vars__).store(Data.valueOf(TypeDefs.DWORD, 1));
    } else {
      rt.access(pe__, vars__).store(Data.valueOf(TypeDefs.DWORD, 0));
    }
    // Clearing LLbit on every path means a repeated scd fails, writing 0 to rt, unless LLbit has
    // been set again in between.
    pe__.LLbit.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }
}
