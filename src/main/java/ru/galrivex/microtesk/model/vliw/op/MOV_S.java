/*
 * Defines MOV_S, which copies one F operand into another. Info names the arguments fd and fs and
 * rebuilds an instance from a map. The instance renders text, builds a binary image and performs
 * the copy through the processing element.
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

public final class MOV_S extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "MOV_S", MOV_S.class, null);
      addArgument("fd", F.INFO);
      addArgument("fs", F.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Each key must match a name given to addArgument in the Info constructor; a mismatch makes
      // getArgument miss that operand.
      final F fd = (F) getArgument("fd", args);
      final F fs = (F) getArgument("fs", args);
      return new MOV_S(fd, fs);
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /** Arguments.  */
  public final F fd;
  public final F fs;

  public MOV_S(
    F fd,
    F fs
  ) 
  {
    // These asserts only have an effect when assertions are enabled at run time.
    assert F.INFO.isSupported(fd);
    assert F.INFO.isSupported(fs);

    this.fd = fd;
    this.fs = fs;

    this.addArgument("fd", fd);
    this.addArgument("fs", fs);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    // The text lists the destination fd first and the source fs second.
    return String.format("MOV_S %s, %s", 
      fd.text(vars), fs.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    // The image is the 16-bit prefix 0100011000000000, then the fs bits, then the fd bits, then
    // 000110. The operands are the reverse of the text order, so keep this order when you edit
    // either one.
    return String.format("0100011000000000%s%s000110", fs.image(vars), fd.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    // The source value is loaded and stored unchanged into fd; when fd and fs are the same
    // operand, the value is left as it was.
    fd.access(pe, vars).store(fs.access(pe, vars).load());
  }
}
