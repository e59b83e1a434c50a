/*
 * Models an operation that copies the value of the F operand fs into the F operand fd, leaving fs
 * unchanged. A local Info subclass, instantiated once in the static block, registers the arguments
 * fd and fs and builds MOV_S objects from a map keyed by those names. syntax and image render the
 * operands, and action performs the copy on a PE.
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

public final class MOV_S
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
        super(IsaPrimitiveKind.OP, "MOV_S", MOV_S.class, null);
        addArgument("fd", F.INFO);
        addArgument("fs", F.INFO);
      }

      public IsaPrimitive create(final Map<String, IsaPrimitive> args)
      {
        final F fd = (F)(getArgument("fd", args));
        final F fs = (F)(getArgument("fs", args));
        return new MOV_S(fd, fs);
      }
    }

    INFO = new Info();
  }

  public final F fd;
  public final F fs;

  public MOV_S(
      final F fd,
      final F fs
      )
  {
    // These checks run only when Java assertions are enabled; otherwise an unsupported operand is
    // stored without complaint.
    assert F.INFO.isSupported(fd);
    assert F.INFO.isSupported(fs);

    this.fd = fd;
    this.fs = fs;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    return String.format("MOV_S %s, %s",
      fd.syntax(vars), fs.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    // The encoding places fs before fd, the reverse of the assembler text order in syntax.
    return String.format("0100011000000000%s%s000110",
      fs.image(vars), fd.image(vars));
  }

  public void action(
      final ProcessingElement procElem,
      final TemporaryVariables tempVars
      )
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    fd.access(pe, vars).store(fs.access(pe, vars).load());
  }
}
