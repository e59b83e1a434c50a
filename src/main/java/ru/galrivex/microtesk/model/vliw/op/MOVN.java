/*
 * Models an integer conditional move. Info, published as INFO, declares rd, rs and rt and builds
 * an instance from a name-to-operand map. The instance renders its text and image. action() loads
 * rt and copies rs into rd only when rt differs from a WORD-typed zero, so the write to rd is
 * skipped whenever rt equals zero.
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
import ru.galrivex.microtesk.model.vliw.mode.R;

/**
 * Conditional move: rd receives rs when rt is not zero.
 */
public final class MOVN extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "MOVN", MOVN.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      // rt is registered last, matching the constructor's argument order and the text form rd, rs,
      // rt.
      addArgument("rt", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = getArgument("rd", args);
      final R rs = getArgument("rs", args);
      final R rt = getArgument("rt", args);
      return new MOVN(rd, rs, rt);
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R rs;
  public final R rt;

  public MOVN(final R rd, final R rs, final R rt)
  {
    this.rd = rd;
    this.rs = rs;
    this.rt = rt;

    addArgument("rd", rd);
    addArgument("rs", rs);
    addArgument("rt", rt);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    return String.format("MOVN %s, %s, %s", rd.text(vars), rs.text(vars), rt.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    // The encoding order is rs, rt, rd, which differs from the assembly order rd, rs, rt. Update
    // both together.
    return String.format("000000%s%s%s00000001011", rs.image(vars), rt.image(vars), rd.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // This test is the negation of the one MOVZ uses. With rt = 5, rd receives rs. With rt = 0, rd
    // keeps its old value and rs is never loaded.
    if (!rt.access(pe, vars).load().equals(Data.valueOf(TypeDefs.WORD, 0)))
      rd.access(pe, vars).store(rs.access(pe, vars).load());
  }
}
