/*
 * Models the coprocessor-2 word load "lwc2" with a register rt, an 11-bit CARD offset and a base
 * register, giving its assembly text and a 32-character binary image. Info creates the bare op and
 * registers Info_instruction under "#root" to create the op wrapped in an instruction. The field
 * layout matches ldc2 except for the opcode prefix.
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
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class lwc2 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "lwc2", lwc2.class, null);
      addArgument("rt", R.INFO);
      // The offset type Type.CARD(11) matches the 11-character slot at the end of the image and is
      // asserted exactly in the constructor.
      addArgument("offset", Type.CARD(11));
      addArgument("base", R.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }
    
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      final R base = (R) getArgument("base", args);
      return new lwc2(rt, offset, base);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "lwc2", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("offset", Type.CARD(11));
      addArgument("base", R.INFO);
    }
    
    /**
     * Wraps a fresh lwc2 in an instruction, so each call yields a new pair built from the map's
     * current entries.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      final R base = (R) getArgument("base", args);
      return new instruction(new lwc2(rt, offset, base));
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rt;
  public final Immediate offset;
  public final R base;
  
  public lwc2(final R rt, final Immediate offset, final R base) {
    assert R.INFO.isSupported(rt);
    assert Type.CARD(11).equals(offset.getType());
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
    // An offset of 3 prints as "lwc2 <rt>, 3(<base>)".
    return String.format("lwc2 %s, %d(%s)", rt.syntax(vars__), offset.access().load().bigIntegerValue(), base.syntax(vars__));
  }
  
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The 11 prefix characters plus 5 + 5 + 11 make 32, and this prefix differs from ldc2's only
    // in its ninth character.
    return String.format("01001001010%5s%5s%11s", rt.image(vars__), base.image(vars__), offset.access().load().toString());
  }
  
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
  }
}
