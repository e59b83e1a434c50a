/*
 * Models a trap-if-greater-or-equal operation on two registers. It reads the low 64 bits of rs and
 * rt, casts each to TypeDefs.LONG and raises a "Trap" exception when rs compares greater than or
 * equal to rt. Info builds the op from an argument map keyed "rs" and "rt", and its "#root"
 * shortcut builds the same op inside an instruction. Syntax, image and action all cast the
 * temporaries to TempVars and call init first.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class tge extends IsaPrimitive
{

  private static final class Info extends IsaPrimitiveInfoAnd
  {

    Info()
    {
      super(IsaPrimitiveKind.OP, "tge", tge.class, null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      // The shortcut takes the same two register arguments, so one argument map serves both
      // factories.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R rs = (R) getArgument("rs", args);
      R rt = (R) getArgument("rt", args);

      return new tge(rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {

    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "tge", instruction.class, null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R rs = (R) getArgument("rs", args);
      R rt = (R) getArgument("rt", args);

      return new instruction(new tge(rs, rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new tge.Info();

  public final R rs;
  public final R rt;

  public tge(R rs, R rt)
  {
    // Checked only with assertions enabled; with them off, any register operand is accepted.
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);

    this.rs = rs;
    this.rt = rt;
  }

  @Override
  public void init(TemporaryVariables tmpVars)
  {
    TempVars vars = (TempVars) tmpVars;
  }

  @Override
  public String syntax(TemporaryVariables tmpVars)
  {
    TempVars vars = (TempVars) tmpVars;
    init(vars);
    return String.format("tge %s, %s", this.rs.syntax(vars), this.rt.syntax(vars));
  }

  @Override
  public String image(TemporaryVariables tmpVars)
  {
    TempVars vars = (TempVars) tmpVars;
    init(vars);
    // The two register images sit between a fixed six-bit prefix and a fixed sixteen-bit suffix;
    // %5s pads short text with spaces and never truncates, so the 32-character length depends on
    // each image being exactly five characters.
    return String.format("000000%5s%5s0000000000110000", this.rs.image(vars), this.rt.image(vars));
  }

  public void action(ProcessingElement pe, TemporaryVariables tmpVars)
  {
    PE pe__ = (PE) pe;
    TempVars vars = (TempVars) tmpVars;
    init(vars);
    // Both sides are cast to TypeDefs.LONG before compareTo, whereas tgeu compares the raw loads;
    // since the test is >= 0, equal register values already trap.
    if (Data.cast(TypeDefs.LONG, this.rs.access(pe__, vars).bitField(63, 0).load()).compareTo(Data.cast(TypeDefs.LONG, this.rt.access(pe__, vars).bitField(63, 0).load())) >= 0) {
      Execution.exception("Trap");
    }
  }
}
