/*
 * Defines a two-register operation that runs dmfc2 with sel fixed at 0. It prints the mnemonic
 * "dmfc2", so its text differs from dmfc2's only by the missing sel. INFO builds the plain object,
 * and its "#root" shortcut builds one wrapped in an instruction. Because it delegates to
 * dmfc2.action, it has exactly the effect dmfc2 has.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class dmfc22 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "dmfc22", dmfc22.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", R.INFO);
      // The shortcut maps the "#root" position to the instruction-wrapped form from
      // Info_instruction.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rt = (R) getArgument("rt", args);
      final R rd = (R) getArgument("rd", args);
      return new dmfc22(rt, rd);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "dmfc22", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rt = (R) getArgument("rt", args);
      final R rd = (R) getArgument("rd", args);
      // This has the same rt/rd arguments as Info, but the result is wrapped in instruction.
      return new instruction(new dmfc22(rt, rd));
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final R rt;
  public final R rd;

  public dmfc22(R rt, R rd)
  {
    // These checks are active only when assertions are enabled.
    assert R.INFO.isSupported(rt);
    assert R.INFO.isSupported(rd);
    this.rt = rt;
    this.rd = rd;
  }

  @Override
  public void init(TemporaryVariables temps)
  {
    final TempVars locals = (TempVars) temps;
  }

  @Override
  public String syntax(TemporaryVariables temps)
  {
    final TempVars locals = (TempVars) temps;
    init(locals);
    return String.format("%s %s, %s",
      "dmfc2",
        rt.syntax(locals),
        rd.syntax(locals)
    );
  }

  @Override
  public String image(TemporaryVariables temps)
  {
    final TempVars locals = (TempVars) temps;
    init(locals);
    // The rd image is left-padded to 16 characters, so the total is 11 + 5 + 16 = 32, provided
    // each image fits its width.
    return String.format("%s%5s%16s",
        "01001000001",
        rt.image(locals),
        rd.image(locals)
    );
  }

  public void action(ProcessingElement pe, TemporaryVariables temps)
  {
    final PE pe__ = (PE) pe;
    final TempVars tlocals = (TempVars) temps;
    init(tlocals);
    // The sel immediate is built as a CARD(3) value of 0 so that it passes dmfc2's type assertion
    // on sel.
    new dmfc2(
      rt,
      rd,
      new Immediate(
        Data.valueOf(
          Type.CARD(3),
          0
        )
      )
    ).execute(pe__,tlocals);
  }
}
