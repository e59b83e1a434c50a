/*
 * Models a compact branch op that compares two registers, rs and rt, built through Info or its
 * "#root" shortcut that wraps the op in instruction. syntax and image render both registers in rs,
 * rt order, while action hands execution to a new bltc with the two registers swapped. init only
 * casts the temporaries and is called before each rendering or execution.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class bgtc extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "bgtc", bgtc.class, null);

      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);

      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Arguments are fetched by the names given to addArgument; rs comes before rt here and in
      // the constructor, matching the order in which both are printed.
      final R  rs     = (R) getArgument("rs", args);
      final R  rt     = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new bgtc(rs, rt, offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "bgtc", instruction.class, null);

      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R  rs     = (R) getArgument("rs", args);
      final R  rt     = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);

      return new instruction(new bgtc(rs, rt, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R  rs;
  public final R  rt;
  public final Immediate offset;

  public bgtc(R rs, R rt, Immediate offset)
  {
    // This is checked only with -ea: R.INFO must support both registers and the offset must be
    // TypeDefs.SHORT.
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);
    assert TypeDefs.SHORT.equals(offset.getType());

    this.rs = rs;
    this.rt = rt;
    this.offset = offset;
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    return String.format("bgtc %s, %s, <label>%d",
        rs.syntax(vars),
        rt.syntax(vars),
        offset.access().load().bigIntegerValue()
    );
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // Pieces are joined as opcode constant, rs, rt, offset; widths are minimums, so no piece is
    // cut and shorter ones gain leading spaces.
    return String.format("%1s%5s%5s%16s",
        "010111",
        rs.image(vars),
        rt.image(vars),
        offset.access().load().toString()
    );
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // rt is passed where bltc takes its first register and rs where it takes its second, so bltc's
    // comparison runs on the swapped pair with the same offset; bgtc itself stores nothing to pe.
    new bltc(rt, rs, offset).execute(pe, vars);
  }
}
