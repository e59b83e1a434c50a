/*
 * Models the two-operand form of dmtc0, with sel fixed at 0. It prints the dmtc0 mnemonic without
 * a select and encodes zeros in the select field. action builds a dmtc0 with sel 0 and executes
 * it, so the effect is that of dmtc0 with index 8*rd. Info and its "#root" shortcut
 * Info_instruction build the bare and the wrapped forms.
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

public final class dmtc0_2 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "dmtc0_2", dmtc0_2.class, null);
      addArgument("rt", R.INFO);
      // rd keeps the CARD(5) type because it is passed unchanged to dmtc0, whose constructor
      // asserts that exact type.
      addArgument("rd", Type.CARD(5));
      addShortcut(new Info_instruction(),
        new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(final Map<String,IsaPrimitive> args)
    {
      final R rt = (R)(getArgument("rt", args));
      final Immediate rd = (Immediate) getArgument("rd", args);
      return new dmtc0_2(rt, rd);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "dmtc0_2", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", Type.CARD(5));
    }

    @Override
    public IsaPrimitive create(final Map<String,IsaPrimitive> args)
    {
      final R rt = (R)(getArgument("rt", args));
      final Immediate rd = (Immediate) getArgument("rd", args);
      return new instruction(new dmtc0_2(rt, rd));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R rt;
  public final Immediate rd;

  public dmtc0_2(final R rt, final Immediate rd)
  {
    assert(R.INFO.isSupported(rt));
	assert(Type.CARD(5).equals(rd.getType()));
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
    // The text shares the mnemonic with dmtc0 and differs only in having no select operand, for
    // example "dmtc0 <rt>, $12".
    return String.format("dmtc0 %s, $%d", rt.syntax(vars), rd.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)(tempVars);
    init(vars);
    // The layout matches dmtc0 with all 11 trailing bits zero, so the 3-bit select field reads
    // 000.
    return String.format("01000000101%5s%5s00000000000", rt.image(vars), rd.access().load().toString());
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)(procElem);
    final TempVars vars = (TempVars)(tempVars);
    init(vars);
    // The select immediate is CARD(3) zero to satisfy dmtc0's constructor assertion; with rd=12,
    // the CPRSET index becomes 8*12+0 = 96.
    new dmtc0(rt, rd, (new Immediate((Data.valueOf(Type.CARD(3), (int)0))))).execute(pe, vars);
  }
}
