/*
 * Models an unsigned-named trap-if-greater-or-equal operation on two registers. It loads the low
 * 64 bits of rs and rt and raises a "Trap" exception when rs compares greater than or equal to rt.
 * Unlike tge, it applies compareTo to the loaded values directly, with no cast to TypeDefs.LONG.
 * Info builds the op from an "rs"/"rt" argument map, and its "#root" shortcut builds it wrapped in
 * an instruction.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class tgeu extends IsaPrimitive
{

  private static final class Info extends IsaPrimitiveInfoAnd
  {

    Info()
    {
      super(IsaPrimitiveKind.OP, "tgeu", tgeu.class, null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      // The shortcut needs the same two register arguments as Info.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R rs = (R) getArgument("rs", args);
      R rt = (R) getArgument("rt", args);

      return new tgeu(rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {

    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "tgeu", instruction.class, null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R rs = (R) getArgument("rs", args);
      R rt = (R) getArgument("rt", args);

      return new instruction(new tgeu(rs, rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new tgeu.Info();

  public final R rs;
  public final R rt;

  public tgeu(R rs, R rt)
  {
    // With assertions off these checks vanish, and any register operand is stored.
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
    return String.format("tgeu %s, %s", this.rs.syntax(vars), this.rt.syntax(vars));
  }

  @Override
  public String image(TemporaryVariables tmpVars)
  {
    TempVars vars = (TempVars) tmpVars;
    init(vars);
    // This matches tge's layout, differing only in the fixed sixteen-bit suffix; %5s pads short
    // register images with spaces rather than failing.
    return String.format("000000%5s%5s0000000000110001", this.rs.image(vars), this.rt.image(vars));
  }

  public void action(ProcessingElement pe, TemporaryVariables tmpVars)
  {
    PE pe__ = (PE) pe;
    TempVars vars = (TempVars) tmpVars;
    init(vars);
    // Equal registers give compareTo 0, so they trap as well, because the test is >= 0.
    if (this.rs.access(pe__, vars).bitField(63, 0).load().compareTo(this.rt.access(pe__, vars).bitField(63, 0).load()) >= 0) {
      Execution.exception("Trap");
    }
  }
}
