/*
 * Defines the MFF operation, which takes an R operand rt and an F operand fs. Info describes the
 * argument names and kinds and rebuilds an instance from a name-to-primitive map. The instance
 * renders assembly text and a binary image from its operands, and its action copies the value
 * loaded from fs into rt.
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
import ru.galrivex.microtesk.model.vliw.mode.R;

public final class MFF extends IsaPrimitive
{
  /**
   * create looks up arguments by the same names that addArgument registers, so renaming one side
   * alone breaks construction from a map.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "MFF", MFF.class, null);
      addArgument("rt", R.INFO);
      addArgument("fs", F.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rt = (R) getArgument("rt", args);
      final F fs = (F) getArgument("fs", args);
      return new MFF(rt, fs);
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /** Arguments.  */
  public final R rt;
  public final F fs;

  public MFF(
    R rt,
    F fs
  ) 
  {
    // These asserts are checked only when assertions are enabled, so without them an unsupported
    // operand is accepted silently.
    assert R.INFO.isSupported(rt);
    assert F.INFO.isSupported(fs);

    this.rt = rt;
    this.fs = fs;

    // The names must match those in Info so that generic code can find each operand.
    this.addArgument("rt", rt);
    this.addArgument("fs", fs);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    return String.format("MFF %s, %s", 
      rt.text(vars), fs.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    // The image is an 11-bit prefix 01000100000, then the rt bits, then the fs bits, then eleven
    // zero bits, so the order of the operands here fixes the encoding.
    return String.format("01000100000%s%s00000000000", rt.image(vars), fs.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    // fs is loaded before anything is stored, and the value goes unchanged into the location that
    // rt selects.
    rt.access(pe, vars).store(fs.access(pe, vars).load());
  }
}
