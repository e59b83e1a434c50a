/*
 * Models a single-precision absolute-value operation on two floating registers. The nested Info
 * registers the argument names fd and fs with their kinds, and its create looks both up by name to
 * call the constructor, which records them again on the instance. syntax and image turn the
 * operands into assembler text and a bit string, while action reads fs from the processing element
 * and writes the result to fd.
 */
package ru.galrivex.microtesk.model.vliw.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.vliw.PE;
import ru.galrivex.microtesk.model.vliw.TempVars;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.F;

/**
 * Single-precision absolute value: fd receives fs without its sign.
 */
public final class ABS_S extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "ABS_S", ABS_S.class, null);
      addArgument("fd", F.INFO);
      addArgument("fs", F.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // The lookup is by the names registered in the Info constructor above, so a renamed argument
      // must change in both places.
      final F fd = getArgument("fd", args);
      final F fs = getArgument("fs", args);
      return new ABS_S(fd, fs);
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final F fd;
  public final F fs;

  public ABS_S(final F fd, final F fs)
  {
    this.fd = fd;
    this.fs = fs;

    addArgument("fd", fd);
    addArgument("fs", fs);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    return String.format("ABS_S %s, %s", fd.text(vars), fs.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    // The image places fs before fd, the reverse of their order in syntax, between fixed leading
    // and trailing bits.
    return String.format("0100011000000000%s%s000101", fs.image(vars), fd.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // Clearing bit 31, the sign of a single, leaves the magnitude.
    fd.access(pe, vars).store(Data.valueOf(TypeDefs.SINGLE, fs.access(pe, vars).load().getRawData().field(0, 30).copy().resize(32, false)));
  }
}
