/*
 * Models a conditional move: action copies the R operand rs into rd only when rt holds a value
 * equal to zero of type TypeDefs.WORD, and otherwise changes nothing. The static Info registers
 * rd, rs and rt and builds instances from a map keyed by those names. syntax lists the operands as
 * rd, rs, rt, while image encodes them as rs, rt, rd.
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

public final class MOVZ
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
        super(IsaPrimitiveKind.OP, "MOVZ", MOVZ.class, null);
        addArgument("rd", R.INFO);
        addArgument("rs", R.INFO);
        addArgument("rt", R.INFO);
      }

      public IsaPrimitive create(final Map<String, IsaPrimitive> args)
      {
        final R rd = (R)(getArgument("rd", args));
        final R rs = (R)(getArgument("rs", args));
        final R rt = (R)(getArgument("rt", args));
        return new MOVZ(rd, rs, rt);
      }
    }

    INFO = new Info();
  }

  public final R rd;
  public final R rs;
  public final R rt;

  public MOVZ(
      final R rd,
      final R rs,
      final R rt
      )
  {
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);

    this.rd = rd;
    this.rs = rs;
    this.rt = rt;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    return String.format("MOVZ %s, %s, %s",
      rd.syntax(vars), rs.syntax(vars), rt.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    // The three operand images fill the middle of the string, between a fixed six-character prefix
    // and an eleven-character suffix.
    return String.format("000000%s%s%s00000001010",
      rs.image(vars), rt.image(vars), rd.image(vars));
  }

  public void action(
      final ProcessingElement procElem,
      final TemporaryVariables tempVars
      )
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // For example, if rt loads zero, rd receives the current value of rs. If rt loads 5, rd keeps
    // its old value and rs is not read at all.
    if (rt.access(pe, vars).load().equals(Data.valueOf(TypeDefs.WORD, 0)))
      rd.access(pe, vars).store(rs.access(pe, vars).load());
  }
}
