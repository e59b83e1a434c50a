/*
 * Models one operation whose action copies the value held by the F operand fs into the R operand
 * rt, leaving fs unchanged. The nested Info object is built once in the static block. It declares
 * the two named arguments and rebuilds an MFF from an argument map. An instance then renders
 * assembler text with syntax, produces a bit-string encoding with image, and executes against a PE
 * and a TempVars with action.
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

public final class MFF
extends IsaPrimitive
{
  /**
   * Shared descriptor assigned in the static block. create looks up "rt" and "fs" under the same
   * names that addArgument registered, so renaming one side alone breaks construction.
   */
  public static final IsaPrimitiveInfoAnd INFO;

  static
  {
    final class Info
    extends IsaPrimitiveInfoAnd
    {
      Info()
      {
        super(IsaPrimitiveKind.OP, "MFF", MFF.class, null);
        addArgument("rt", R.INFO);
        addArgument("fs", F.INFO);
      }

      public IsaPrimitive create(final Map<String, IsaPrimitive> args)
      {
        final R rt = (R)(getArgument("rt", args));
        final F fs = (F)(getArgument("fs", args));
        return new MFF(rt, fs);
      }
    }

    INFO = new Info();
  }

  public final R rt;
  public final F fs;

  public MFF(
      final R rt,
      final F fs
      )
  {
    assert R.INFO.isSupported(rt);
    assert F.INFO.isSupported(fs);

    this.rt = rt;
    this.fs = fs;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    return String.format("MFF %s, %s",
      rt.syntax(vars), fs.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    // The operand images are spliced between the fixed prefix and suffix in rt-then-fs order, the
    // same order syntax uses.
    return String.format("01000100000%s%s00000000000",
      rt.image(vars), fs.image(vars));
  }

  public void action(
      final ProcessingElement procElem,
      final TemporaryVariables tempVars
      )
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    rt.access(pe, vars).store(fs.access(pe, vars).load());
  }
}
