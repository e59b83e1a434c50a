/*
 * Models an operation that copies the value held in the floating-point mode fs into the mode rt,
 * an R operand. Info describes the operation with two named arguments and builds instances from a
 * name-to-primitive map through create. The constructor registers the same names, so generic code
 * can find the operands. syntax renders the assembly text, image the bit string, and action
 * performs the copy on a processing element.
 */
package ru.galrivex.microtesk.model.vliw.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.api.ProcessingElement;
import ru.galrivex.microtesk.model.api.TemporaryVariables;
import ru.galrivex.microtesk.model.vliw.PE;
import ru.galrivex.microtesk.model.vliw.TempVars;
import ru.galrivex.microtesk.model.vliw.mode.F;
import ru.galrivex.microtesk.model.vliw.mode.R;

public final class MFF extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "MFF", MFF.class, null);
      addArgument("rt", R.INFO);
      addArgument("fs", F.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // The cast assumes the map holds an R primitive under the name rt and an F primitive under
      // fs, matching the arguments declared in the constructor above.
      final R rt = (R) getArgument("rt", args);
      final F fs = (F) getArgument("fs", args);
      return new MFF(rt, fs);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final F fs;

  public MFF(final R rt, final F fs) {
    // These checks run only when assertions are enabled; otherwise an operand of the wrong kind is
    // stored unchecked.
    assert R.INFO.isSupported(rt);
    assert F.INFO.isSupported(fs);
    this.rt = rt;
    this.fs = fs;
    addArgument("rt", rt);
    addArgument("fs", fs);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars v = (TempVars) tempVars;
    return String.format("MFF %s, %s", rt.syntax(v), fs.syntax(v));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars v = (TempVars) tempVars;
    // The rt image comes before the fs image, the same order as in syntax, between a fixed leading
    // and a fixed trailing bit pattern.
    return String.format("01000100000%s%s00000000000", rt.image(v), fs.image(v));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE m = (PE) procElem;
    final TempVars v = (TempVars) tempVars;
    // Loads fs first, then stores that value unchanged through rt's location.
    rt.access(m, v).store(fs.access(m, v).load());
  }
}
