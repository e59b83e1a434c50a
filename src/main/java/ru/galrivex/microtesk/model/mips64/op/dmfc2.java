/*
 * Defines an operation with general registers rt and rd and a 3-bit sel immediate. It can render
 * itself as assembly text and as a bit-string image. INFO builds the plain object, and its "#root"
 * shortcut builds one wrapped in an instruction. action only casts its arguments and calls init,
 * so executing it changes no register or other model state. dmfc22 runs this class with sel fixed
 * at 0.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class dmfc2 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "dmfc2", dmfc2.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", R.INFO);
      addArgument("sel", Type.CARD(3));
      // The shortcut maps the "#root" position to the instruction-wrapped form from
      // Info_instruction.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rt = (R) getArgument("rt", args);
      final R rd = (R) getArgument("rd", args);
      final Immediate sel = (Immediate) getArgument("sel", args);
      return new dmfc2(rt, rd, sel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "dmfc2", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", R.INFO);
      addArgument("sel", Type.CARD(3));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rt = (R) getArgument("rt", args);
      final R rd = (R) getArgument("rd", args);
      final Immediate sel = (Immediate) getArgument("sel", args);
      // This has the same three arguments as Info, but the result is wrapped in instruction.
      return new instruction(new dmfc2(rt, rd, sel));
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final R rt;
  public final R rd;
  public final Immediate sel;

  public dmfc2(R rt, R rd, Immediate sel)
  {
    // These checks on rt, rd and sel's 3-bit type run only with assertions enabled.
    assert R.INFO.isSupported(rt);
    assert R.INFO.isSupported(rd);
    assert Type.CARD(3).equals(sel.getType());
    this.rt = rt;
    this.rd = rd;
    this.sel = sel;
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
    // For example, sel=2 prints "dmfc2 <rt text>, <rd text>, 2", with the register texts coming
    // from R.syntax.
    return String.format("%s %s, %s, %d",
      "dmfc2",
        rt.syntax(locals),
        rd.syntax(locals),
        sel.access().load().bigIntegerValue()
    );
  }

  @Override
  public String image(TemporaryVariables temps)
  {
    final TempVars locals = (TempVars) temps;
    init(locals);
    // Only rt and sel go into the image, rd is not included, and sel is left-padded to 16
    // characters, giving 11 + 5 + 16 = 32.
    return String.format("%s%5s%16s",
        "01001000001",
        rt.image(locals),
        sel.access().load().toString()
    );
  }

  public void action(ProcessingElement pe, TemporaryVariables temps)
  {
    // The casts still throw if pe is not a PE or temps is not a TempVars, even though nothing else
    // happens here.
    final PE pe__ = (PE) pe;
    final TempVars tlocals = (TempVars) temps;
    init(tlocals);
  }
}
