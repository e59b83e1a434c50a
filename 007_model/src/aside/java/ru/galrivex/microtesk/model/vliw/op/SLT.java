/*
 * Models a set-on-less-than operation over three R register operands. The static block builds
 * INFO, whose create takes rd, rs and rt by name from an argument map and passes them to the
 * constructor. syntax prints the operands in rd, rs, rt order, image joins their bit images with
 * fixed bits, and action writes the comparison result into rd.
 */
package ru.galrivex.microtesk.model.vliw.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.api.ProcessingElement;
import ru.galrivex.microtesk.model.api.TemporaryVariables;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.vliw.PE;
import ru.galrivex.microtesk.model.vliw.TempVars;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.R;

/**
 * Sets rd to 1 when rs compares less than rt, and to 0 otherwise.
 */
public final class SLT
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
        super(IsaPrimitiveKind.OP, "SLT", SLT.class, null);
        // create reads the arguments under these same names, so renaming one here needs the same
        // change there.
        addArgument("rd", R.INFO);
        addArgument("rs", R.INFO);
        addArgument("rt", R.INFO);
      }

      public IsaPrimitive create(final Map<String, IsaPrimitive> args)
      {
        final R rd = (R)(getArgument("rd", args));
        final R rs = (R)(getArgument("rs", args));
        final R rt = (R)(getArgument("rt", args));
        return new SLT(rd, rs, rt);
      }
    }

    INFO = new Info();
  }

  public final R rd;
  public final R rs;
  public final R rt;

  public SLT(
      final R rd,
      final R rs,
      final R rt
      )
  {
    // These checks run only with assertions enabled. Otherwise an operand of another mode is
    // stored unchecked.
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
    return String.format("SLT %s, %s, %s",
      rd.syntax(vars), rs.syntax(vars), rt.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    // The image orders operands rs, rt, rd, unlike the syntax. It is 6 fixed zero bits, then the
    // three register images, then 11 fixed bits.
    return String.format("000000%s%s%s00000101010",
      rs.image(vars), rt.image(vars), rd.image(vars));
  }

  public void action(
      final ProcessingElement procElem,
      final TemporaryVariables tempVars
      )
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // The result is a WORD 1 or 0. With rs = 2 and rt = 5, 1 is stored. With rs = 5 and rt = 5, 0
    // is stored, because the test is strict. Both sources are loaded before rd is written.
    rd.access(pe, vars).store(Data.valueOf(TypeDefs.WORD, rs.access(pe, vars).load().compareTo(rt.access(pe, vars).load()) < 0 ? 1 : 0));
  }
}
