/*
 * Models single-precision negation: action loads the register chosen by fs, negates the value and
 * stores the result in the register chosen by fd. Info declares the two F arguments, and create
 * rebuilds the operation from a map keyed by their names. The constructor registers those names
 * again on the instance. The text and binary forms are produced without touching
 * processing-element state.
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

public final class NEG_S extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "NEG_S", NEG_S.class, null);
      addArgument("fd", F.INFO);
      addArgument("fs", F.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final F fd = (F) getArgument("fd", args);
      final F fs = (F) getArgument("fs", args);
      return new NEG_S(fd, fs);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final F fd;
  public final F fs;

  public NEG_S(final F fd, final F fs) {
    assert F.INFO.isSupported(fd);
    assert F.INFO.isSupported(fs);
    this.fd = fd;
    this.fs = fs;
    addArgument("fd", fd);
    addArgument("fs", fs);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars v = (TempVars) tempVars;
    return String.format("NEG_S %s, %s", fd.syntax(v), fs.syntax(v));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars v = (TempVars) tempVars;
    // fs is encoded before fd even though syntax prints fd first; only the fixed trailing bits
    // differ from the move operation's encoding.
    return String.format("0100011000000000%s%s000111", fs.image(v), fd.image(v));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE m = (PE) procElem;
    final TempVars v = (TempVars) tempVars;
    // The load finishes before the store, so when fd and fs name the same register, that register
    // ends up holding its own negation.
    fd.access(m, v).store(fs.access(m, v).load().negate());
  }
}
