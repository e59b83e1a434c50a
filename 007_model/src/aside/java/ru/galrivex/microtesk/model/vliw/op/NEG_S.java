/*
 * Models an operation that stores the negation of the F operand fs into the F operand fd. It
 * follows the same structure as the other op classes. A once-built Info registers fd and fs and
 * constructs instances from a map. syntax prints "NEG_S fd, fs", image builds the bit string, and
 * action applies the change to a PE.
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

public final class NEG_S
extends IsaPrimitive
{
  public static final IsaPrimitiveInfoAnd INFO;

  static
  {
    final class Info
    extends IsaPrimitiveInfoAnd
    {
      Info()
      {
        super(IsaPrimitiveKind.OP, "NEG_S", NEG_S.class, null);
        addArgument("fd", F.INFO);
        addArgument("fs", F.INFO);
      }

      public IsaPrimitive create(final Map<String, IsaPrimitive> args)
      {
        final F fd = (F)(getArgument("fd", args));
        final F fs = (F)(getArgument("fs", args));
        return new NEG_S(fd, fs);
      }
    }

    INFO = new Info();
  }

  public final F fd;
  public final F fs;

  public NEG_S(
      final F fd,
      final F fs
      )
  {
    assert F.INFO.isSupported(fd);
    assert F.INFO.isSupported(fs);

    this.fd = fd;
    this.fs = fs;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    return String.format("NEG_S %s, %s",
      fd.syntax(vars), fs.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    // Operands go in fs-then-fd order, as in MOV_S; only the fixed suffix differs.
    return String.format("0100011000000000%s%s000111",
      fs.image(vars), fd.image(vars));
  }

  public void action(
      final ProcessingElement procElem,
      final TemporaryVariables tempVars
      )
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // fs is loaded and negated before anything is stored, so when fd and fs refer to the same
    // operand the stored result is still the negation of the original value.
    fd.access(pe, vars).store(fs.access(pe, vars).load().negate());
  }
}
