/*
 * Models a conditional move from an F operand to another F operand that is gated by an R operand.
 * Info, published as INFO and listed in the FP group, declares fd, fs and rt and builds an
 * instance from a name-to-operand map. The instance formats its text and image. action() tests rt
 * against a WORD zero and copies fs into fd only when they differ.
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

/**
 * Conditional FP move: fd receives fs when rt is not zero.
 */
public final class MOVN_S extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "MOVN_S", MOVN_S.class, null);
      addArgument("fd", F.INFO);
      addArgument("fs", F.INFO);
      // The tested operand rt is registered last and has kind R, unlike fd and fs, which have kind
      // F.
      addArgument("rt", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final F fd = getArgument("fd", args);
      final F fs = getArgument("fs", args);
      final R rt = getArgument("rt", args);
      return new MOVN_S(fd, fs, rt);
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final F fd;
  public final F fs;
  public final R rt;

  public MOVN_S(final F fd, final F fs, final R rt)
  {
    this.fd = fd;
    this.fs = fs;
    this.rt = rt;

    addArgument("fd", fd);
    addArgument("fs", fs);
    addArgument("rt", rt);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    return String.format("MOVN_S %s, %s, %s", fd.text(vars), fs.text(vars), rt.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    // The image places rt, fs and fd between a fixed prefix and suffix, which is the reverse of
    // the text order.
    return String.format("01000110000%s%s%s010011", rt.image(vars), fs.image(vars), fd.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // This is the same nonzero test as MOVN, but the value moved comes from fs. With rt = 1, fd
    // receives fs. With rt = 0, fd is left unchanged.
    if (!rt.access(pe, vars).load().equals(Data.valueOf(TypeDefs.WORD, 0)))
      fd.access(pe, vars).store(fs.access(pe, vars).load());
  }
}
