/*
 * Models a conditional move across operand kinds: action copies the F operand fs into the F
 * operand fd only when the R operand rt equals a zero of type TypeDefs.WORD. The static Info
 * registers fd, fs and rt and rebuilds instances from a name-keyed map. syntax and image render
 * the three operands, and action updates the PE.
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
import ru.galrivex.microtesk.model.vliw.mode.R;

public final class MOVZ_S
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
        super(IsaPrimitiveKind.OP, "MOVZ_S", MOVZ_S.class, null);
        addArgument("fd", F.INFO);
        addArgument("fs", F.INFO);
        addArgument("rt", R.INFO);
      }

      public IsaPrimitive create(final Map<String, IsaPrimitive> args)
      {
        final F fd = (F)(getArgument("fd", args));
        final F fs = (F)(getArgument("fs", args));
        final R rt = (R)(getArgument("rt", args));
        return new MOVZ_S(fd, fs, rt);
      }
    }

    INFO = new Info();
  }

  public final F fd;
  public final F fs;
  public final R rt;

  public MOVZ_S(
      final F fd,
      final F fs,
      final R rt
      )
  {
    assert F.INFO.isSupported(fd);
    assert F.INFO.isSupported(fs);
    // All three checks are active only when Java assertions are enabled. rt is checked against
    // R.INFO, unlike fd and fs.
    assert R.INFO.isSupported(rt);

    this.fd = fd;
    this.fs = fs;
    this.rt = rt;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    return String.format("MOVZ_S %s, %s, %s",
      fd.syntax(vars), fs.syntax(vars), rt.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    // The encoding order is rt, fs, fd, the reverse of the text order fd, fs, rt.
    return String.format("01000110000%s%s%s010010",
      rt.image(vars), fs.image(vars), fd.image(vars));
  }

  public void action(
      final ProcessingElement procElem,
      final TemporaryVariables tempVars
      )
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // The test reads rt, not fd or fs. For example, rt holding 0 makes fd take the value of fs,
    // while any other rt value leaves fd as it was.
    if (rt.access(pe, vars).load().equals(Data.valueOf(TypeDefs.WORD, 0)))
      fd.access(pe, vars).store(fs.access(pe, vars).load());
  }
}
