/*
 * Models a move from an R operand to an F operand. Info, published as INFO and listed in FP,
 * declares rt and fs and builds an instance from a name-to-operand map. The instance formats its
 * text and image. action() loads rt and stores the result into fs on every call, so the value
 * flows in the opposite direction to the text order "rt, fs".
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

/**
 * Move to FP: fs receives the bits of rt.
 */
public final class MTF extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "MTF", MTF.class, null);
      addArgument("rt", R.INFO);
      // rt is registered before fs even though fs is the destination, and the constructor and
      // syntax() follow the same order.
      addArgument("fs", F.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rt = getArgument("rt", args);
      final F fs = getArgument("fs", args);
      return new MTF(rt, fs);
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final F fs;

  public MTF(final R rt, final F fs)
  {
    this.rt = rt;
    this.fs = fs;

    addArgument("rt", rt);
    addArgument("fs", fs);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    return String.format("MTF %s, %s", rt.text(vars), fs.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    // The image is a fixed prefix, then rt, then fs, then a trailing run of zeros.
    return String.format("01000100100%s%s00000000000", rt.image(vars), fs.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // No condition and no conversion step appear between the load and the store. fs receives
    // whatever rt.access(...).load() returns.
    fs.access(pe, vars).store(rt.access(pe, vars).load());
  }
}
