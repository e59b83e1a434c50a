/*
 * Models the single-precision MUL_S operation over F registers: Info declares fd, fs and ft, and
 * create rebuilds the operation from a name-keyed argument map. The instance then renders text,
 * the encoding and the effect. In the encoding the register fields run ft, fs, fd, which reverses
 * the order in syntax, and they sit between fixed bit strings.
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

/**
 * Single-precision multiplication: fd receives fs times ft.
 */
public final class MUL_S extends IsaPrimitive
{
  /**
   * create reads the same three names that the constructor registers, so renaming one of them
   * requires changing both places.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "MUL_S", MUL_S.class, null);
      addArgument("fd", F.INFO);
      addArgument("fs", F.INFO);
      addArgument("ft", F.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final F fd = getArgument("fd", args);
      final F fs = getArgument("fs", args);
      final F ft = getArgument("ft", args);
      return new MUL_S(fd, fs, ft);
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final F fd;
  public final F fs;
  public final F ft;

  public MUL_S(final F fd, final F fs, final F ft)
  {
    this.fd = fd;
    this.fs = fs;
    this.ft = ft;

    addArgument("fd", fd);
    addArgument("fs", fs);
    addArgument("ft", ft);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    return String.format("MUL_S %s, %s, %s", fd.text(vars), fs.text(vars), ft.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    return String.format("01000110000%s%s%s000010", ft.image(vars), fs.image(vars), fd.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // The product comes from the loaded values' own multiply, and both operands are read before fd
    // is written, so fd may alias a source; fs=1.5 and ft=2.0 give 3.0.
    fd.access(pe, vars).store(fs.access(pe, vars).load().multiply(ft.access(pe, vars).load()));
  }
}
