/*
 * Models the halfword load "lh", in which rt receives data loaded at a 16-bit offset from base,
 * and produces its text and 32-character image from the same three fields. Only Info is
 * registered, with no "#root" shortcut, so create yields the bare op rather than an instruction.
 * action delegates the load to mips64_load.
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

public final class lh extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "lh", lh.class, null);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      // The offset must be TypeDefs.SHORT; the constructor asserts this and image gives it 16
      // characters.
      addArgument("base", R.INFO);
    }
    
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      final R base = (R) getArgument("base", args);
      return new lh(rt, offset, base);
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rt;
  public final Immediate offset;
  public final R base;
  
  public lh(final R rt, final Immediate offset, final R base) {
    assert R.INFO.isSupported(rt);
    assert TypeDefs.SHORT.equals(offset.getType());
    assert R.INFO.isSupported(base);
    this.rt = rt;
    this.offset = offset;
    this.base = base;
  }
  
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }
  
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // An offset of -4 prints as "lh <rt>, -4(<base>)", since the value is formatted as a decimal
    // BigInteger.
    return String.format("lh %s, %d(%s)", rt.syntax(vars__), offset.access().load().bigIntegerValue(), base.syntax(vars__));
  }
  
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The layout is a 6-character opcode, then base, rt and offset, for 6 + 5 + 5 + 16 = 32
    // characters.
    return String.format("100001%5s%5s%16s", base.image(vars__), rt.image(vars__), offset.access().load().toString());
  }
  
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Passes 2 as a CARD(4) value and 1 as a BYTE value; lhu differs only in passing 0 for the
    // second, and lw passes 4 for the first.
    new mips64_load(new Immediate(Data.valueOf(Type.CARD(4), 2)), new Immediate(Data.valueOf(TypeDefs.BYTE, 1)), rt, offset, base).execute(pe__, vars__);
  }
}
