/*
 * Models the coprocessor-2 doubleword load "ldc2" as an operation with a register rt, an 11-bit
 * CARD offset and a base register, producing its assembly text and a 32-character binary image.
 * The nested Info builds the bare op from an argument map, and Info_instruction, registered under
 * "#root", builds the same op wrapped in an instruction. syntax, image and action each call init
 * first with the TempVars they receive.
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

public final class ldc2 extends IsaPrimitive {
  /**
   * create reads back the argument names added here, so renaming one means changing it in both
   * places and in the matching entries of Info_instruction.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ldc2", ldc2.class, null);
      addArgument("rt", R.INFO);
      addArgument("offset", Type.CARD(11));
      addArgument("base", R.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }
    
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      final R base = (R) getArgument("base", args);
      return new ldc2(rt, offset, base);
    }
  }
  
  /**
   * Declares the same arguments as Info but returns the op already wrapped, so a caller can build
   * a whole instruction from the same map.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "ldc2", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("offset", Type.CARD(11));
      addArgument("base", R.INFO);
    }
    
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      final R base = (R) getArgument("base", args);
      return new instruction(new ldc2(rt, offset, base));
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  public final R rt;
  public final Immediate offset;
  public final R base;
  
  public ldc2(final R rt, final Immediate offset, final R base) {
    // These checks run only with assertions enabled, and offset must carry exactly Type.CARD(11),
    // not just any small value.
    assert R.INFO.isSupported(rt);
    assert Type.CARD(11).equals(offset.getType());
    assert R.INFO.isSupported(base);
    this.rt = rt;
    this.offset = offset;
    this.base = base;
  }
  
  /**
   * Does nothing beyond the cast, which throws ClassCastException if the caller passes a
   * TemporaryVariables that is not a TempVars.
   */
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }
  
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // An offset of 12 prints as "ldc2 <rt>, 12(<base>)", with the register text coming from
    // R.syntax.
    return String.format("ldc2 %s, %d(%s)", rt.syntax(vars__), offset.access().load().bigIntegerValue(), base.syntax(vars__));
  }
  
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The 11-character prefix plus widths 5, 5 and 11 gives 32 characters, and rt comes before
    // base here, the reverse of the order used by lh and lw.
    return String.format("01001001110%5s%5s%11s", rt.image(vars__), base.image(vars__), offset.access().load().toString());
  }
  
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
  }
}
