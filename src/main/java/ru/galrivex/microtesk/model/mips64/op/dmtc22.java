/*
 * Models the two-register form of dmtc2, printed with the dmtc2 mnemonic and no select operand.
 * Info and its "#root" shortcut Info_instruction build the bare and the wrapped forms. Its image
 * places rd in one wide field rather than in separate register and select fields. action builds a
 * dmtc2 with sel 0 and executes it, and the shown dmtc2 action changes no state.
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

public final class dmtc22 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "dmtc22", dmtc22.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", R.INFO);
      addShortcut(new Info_instruction(),
        new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(final Map<String,IsaPrimitive> args)
    {
      final R rt = (R)(getArgument("rt", args));
      final R rd = (R)(getArgument("rd", args));
      return new dmtc22(rt, rd);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "dmtc22", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String,IsaPrimitive> args)
    {
      final R rt = (R)(getArgument("rt", args));
      final R rd = (R)(getArgument("rd", args));
      return new instruction(new dmtc22(rt, rd));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R rt;
  public final R rd;

  public dmtc22(final R rt, final R rd)
  {
    assert(R.INFO.isSupported(rt));
    assert(R.INFO.isSupported(rd));
    this.rt = rt;
    this.rd = rd;
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)(tempVars);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)(tempVars);
    init(vars);
    // The mnemonic is the same as for dmtc2, and the forms differ only by the missing select
    // operand.
    return String.format("dmtc2 %s, %s", rt.syntax(vars), rd.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)(tempVars);
    init(vars);
    // The layout is 11 fixed bits, rt in 5, then rd's image in a 16-character field, which totals
    // 11+5+16 = 32.
    return String.format("01001000001%5s%16s", rt.image(vars), rd.image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    // The casts only type the arguments; the work is delegated to a dmtc2 built with a CARD(3)
    // zero select, which satisfies that constructor's type assertion.
    final PE pe = (PE)(procElem);
    final TempVars vars = (TempVars)(tempVars);
    init(vars);
    (new dmtc2(rt, rd, (new Immediate((Data.valueOf(Type.CARD(3), (int)0)))))).execute(pe, vars);
  }
}
