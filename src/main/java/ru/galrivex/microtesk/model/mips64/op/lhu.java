/*
 * Models the halfword load "lhu" with the same rt, SHORT offset and base fields as lh. Like lh, it
 * registers no "#root" shortcut, so Info.create returns the bare op. syntax and image follow the
 * lh layouts with a different opcode prefix, and action delegates to mips64_load.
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

public final class lhu extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "lhu", lhu.class, null);
      addArgument("rt", R.INFO);
      // create casts the "offset" entry to Immediate, so a map holding another primitive under
      // that key fails with ClassCastException.
      addArgument("offset", TypeDefs.SHORT);
      addArgument("base", R.INFO);
    }
    
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      final R base = (R) getArgument("base", args);
      return new lhu(rt, offset, base);
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rt;
  public final Immediate offset;
  public final R base;
  
  /**
   * These checks run only with assertions enabled, and they require the exact SHORT type for the
   * offset.
   */
  public lhu(final R rt, final Immediate offset, final R base) {
    assert R.INFO.isSupported(rt);
    assert TypeDefs.SHORT.equals(offset.getType());
    assert R.INFO.isSupported(base);
    this.rt = rt;
    this.offset = offset;
    this.base = base;
  }
  
  /**
   * Does nothing beyond the cast, which fails with ClassCastException for any TemporaryVariables
   * that is not a TempVars.
   */
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }
  
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("lhu %s, %d(%s)", rt.syntax(vars__), offset.access().load().bigIntegerValue(), base.syntax(vars__));
  }
  
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The field order matches lh, base before rt, and only the 6-character opcode differs; 6 + 5 +
    // 5 + 16 gives 32.
    return String.format("100101%5s%5s%16s", base.image(vars__), rt.image(vars__), offset.access().load().toString());
  }
  
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // This is the same call as in lh except that the BYTE argument is 0 instead of 1, which is the
    // only difference between the two actions.
    new mips64_load(new Immediate(Data.valueOf(Type.CARD(4), 2)), new Immediate(Data.valueOf(TypeDefs.BYTE, 0)), rt, offset, base).execute(pe__, vars__);
  }
}
