/*
 * Models the word load "lw", which reads from base plus a 16-bit offset into rt. Info builds the
 * bare op, and through its "#root" shortcut Info_instruction builds the same op wrapped in an
 * instruction, both from the argument names "rt", "offset" and "base". syntax and image turn the
 * fields into assembly text and a 32-character bit string, while action passes all three fields to
 * mips64_load.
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

public final class lw extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "lw", lw.class, null);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      addArgument("base", R.INFO);
      // Registering the shortcut lets a "#root" request build a complete instruction directly from
      // these arguments.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }
    
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      final R base = (R) getArgument("base", args);
      return new lw(rt, offset, base);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "lw", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      addArgument("base", R.INFO);
    }
    
    /**
     * This must read the same names and apply the same casts as Info.create, because both
     * factories are fed maps shaped by the same argument declarations.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      final R base = (R) getArgument("base", args);
      return new instruction(new lw(rt, offset, base));
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rt;
  public final Immediate offset;
  public final R base;
  
  public lw(final R rt, final Immediate offset, final R base) {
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
    // An offset of 8 prints as "lw <rt>, 8(<base>)".
    return String.format("lw %s, %d(%s)", rt.syntax(vars__), offset.access().load().bigIntegerValue(), base.syntax(vars__));
  }
  
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // base comes before rt in the image even though rt comes first in the text, and 6 + 5 + 5 + 16
    // = 32.
    return String.format("100011%5s%5s%16s", base.image(vars__), rt.image(vars__), offset.access().load().toString());
  }
  
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Compared with lh, the CARD(4) value is 4 instead of 2 and the BYTE value stays 1; the offset
    // Immediate is passed as it is rather than loaded first.
    new mips64_load(new Immediate(Data.valueOf(Type.CARD(4), 4)), new Immediate(Data.valueOf(TypeDefs.BYTE, 1)), rt, offset, base).execute(pe__, vars__);
  }
}
