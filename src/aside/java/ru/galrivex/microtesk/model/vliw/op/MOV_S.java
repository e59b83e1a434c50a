/*
 * Models a single-precision move: action reads the floating-point register chosen by fs and writes
 * the value, unchanged, to the one chosen by fd. Info registers the fd and fs arguments by name,
 * and create rebuilds the operation from a map holding F primitives under those names. syntax and
 * image read the operands through the shared temporary variables but change no state; only action
 * touches the processing element.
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

public final class MOV_S extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "MOV_S", MOV_S.class, null);
      addArgument("fd", F.INFO);
      addArgument("fs", F.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final F fd = (F) getArgument("fd", args);
      final F fs = (F) getArgument("fs", args);
      return new MOV_S(fd, fs);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final F fd;
  public final F fs;

  public MOV_S(final F fd, final F fs) {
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
    return String.format("MOV_S %s, %s", fd.syntax(v), fs.syntax(v));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars v = (TempVars) tempVars;
    // Unlike syntax, the binary image puts fs before fd between the fixed bit patterns, so
    // swapping the arguments here would swap the encoded registers.
    return String.format("0100011000000000%s%s000110", fs.image(v), fd.image(v));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE m = (PE) procElem;
    final TempVars v = (TempVars) tempVars;
    fd.access(m, v).store(fs.access(m, v).load());
  }
}
