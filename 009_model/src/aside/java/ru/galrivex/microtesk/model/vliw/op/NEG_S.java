/*
 * Models a floating-point negate instruction that writes the negation of source fs into
 * destination fd, where both operands are F addressing modes. The nested Info records the two
 * argument names, so a builder can call create with a name-to-primitive map and get an instance.
 * The instance then gives its assembly text through syntax, its encoding through image, and its
 * effect through action; init and decode do nothing.
 */
package ru.galrivex.microtesk.model.vliw.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.vliw.PE;
import ru.galrivex.microtesk.model.vliw.TempVars;
import ru.galrivex.microtesk.model.vliw.mode.F;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class NEG_S extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    /**
     * Arguments are registered as "fd" then "fs", and create looks them up by these same names, so
     * a rename must change both places.
     */
    Info() { super(IsaPrimitiveKind.OP, "NEG_S", NEG_S.class, null);
      addArgument("fd", F.INFO);
      addArgument("fs", F.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final F fd = (F) getArgument("fd", args);
      final F fs = (F) getArgument("fs", args);
      return new NEG_S(fd, fs);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();


  public final F fd;
  public final F fs;

  public NEG_S(final F fd, final F fs) {
    modifier = Primitive.Modifier.NORMAL;

    this.fd = fd;
    this.fs = fs;
    addArgument("fd", fd);
    addArgument("fs", fs);
  }

  public String syntax(final TemporaryVariables temps) {
    final PE pe = null;
    final TempVars _t = (TempVars) temps;
    return String.format("NEG_S %s, %s",fd.text(_t),fs.text(_t));
  }

  @Override
  public String image(final TemporaryVariables temps) {
    final PE pe = null;
    final TempVars _t = (TempVars) temps;
    // In the encoding the fs bits come before the fd bits, which is the reverse of the operand
    // order in syntax.
    return String.format("0100011000000000%s%s000111",fs.image(_t),fd.image(_t));
  }

  public void action(final ProcessingElement process, TemporaryVariables temps) {
    final PE pe = (PE) process;
    final TempVars _t = (TempVars) temps;

    // The source is loaded and negated before the store, so when fd and fs name the same register
    // the value is negated in place.
    fd.access(pe, _t).store(fs.access(pe, _t).load().negate());
  }

  @Override
  public void init(final TemporaryVariables temps) {
    final PE pe = null;
    final TempVars _t = (TempVars) temps;


  }

  public void decode(final TemporaryVariables temps) {
    final PE pe = null;
    final TempVars _t = (TempVars) temps;


  }
}
