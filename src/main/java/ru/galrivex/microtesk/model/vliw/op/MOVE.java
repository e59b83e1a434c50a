/*
 * Models an unconditional register move. Info, published as INFO, declares the operands rd and rs
 * and rebuilds an instance from a name-to-operand map. The instance formats its text and bit
 * image. action() loads rs and stores that value into rd on every call.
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
import ru.galrivex.microtesk.model.vliw.mode.R;

/**
 * Register move: rd receives rs.
 */
public final class MOVE extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // The registered names rd and rs must match those used in create() and in the constructor's
      // addArgument calls.
      super(IsaPrimitiveKind.OP, "MOVE", MOVE.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = getArgument("rd", args);
      final R rs = getArgument("rs", args);
      return new MOVE(rd, rs);
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R rs;

  public MOVE(final R rd, final R rs)
  {
    this.rd = rd;
    this.rs = rs;

    addArgument("rd", rd);
    addArgument("rs", rs);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    return String.format("MOVE %s, %s", rd.text(vars), rs.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    // In the image, rs comes before rd, with zero runs and a fixed suffix between them. The text
    // form prints rd first.
    return String.format("000000%s00000%s00000100001", rs.image(vars), rd.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // No condition is checked. When rd and rs are the same operand, the store writes back the
    // value just loaded.
    rd.access(pe, vars).store(rs.access(pe, vars).load());
  }
}
