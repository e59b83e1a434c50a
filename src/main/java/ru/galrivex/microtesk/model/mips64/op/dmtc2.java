/*
 * Models a dmtc2 instruction with general registers rt and rd and a 3-bit select, producing its
 * assembly text and 32-bit image. Info and its "#root" shortcut Info_instruction build the bare
 * and the wrapped forms from the same named arguments. Unlike the other encodings here, rd is a
 * register operand and sel is converted to binary explicitly. action only casts its arguments and
 * calls the empty init, so executing it changes no state.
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

public final class dmtc2 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "dmtc2", dmtc2.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", R.INFO);
      // sel is an immediate limited to 0..7 by CARD(3); rd is a register, unlike the numeric rd of
      // dmtc0.
      addArgument("sel", Type.CARD(3));
      addShortcut(new Info_instruction(),
        new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(final Map<String,IsaPrimitive> args)
    {
      final R rt = (R)(getArgument("rt", args));
      final R rd = (R)(getArgument("rd", args));
      final Immediate sel = (Immediate) getArgument("sel", args);
      return new dmtc2(rt, rd, sel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "dmtc2", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", R.INFO);
      addArgument("sel", Type.CARD(3));
    }

    @Override
    public IsaPrimitive create(final Map<String,IsaPrimitive> args)
    {
      final R rt = (R)(getArgument("rt", args));
      final R rd = (R)(getArgument("rd", args));
      final Immediate sel = (Immediate) getArgument("sel", args);
      return new instruction(new dmtc2(rt, rd, sel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R rt;
  public final R rd;
  public final Immediate sel;

  public dmtc2(final R rt, final R rd, final Immediate sel)
  {
    assert(R.INFO.isSupported(rt));
    assert(R.INFO.isSupported(rd));
	// An exact CARD(3) type is required, so callers such as dmtc22 must build sel with that type.
	assert(Type.CARD(3).equals(sel.getType()));
    this.rt = rt;
    this.rd = rd;
    this.sel = sel;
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
    // sel prints as a decimal number after the two register names.
    return String.format("dmtc2 %s, %s, %d", rt.syntax(vars), rd.syntax(vars), sel.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)(tempVars);
    init(vars);
    // The image is 11 fixed bits, rt in 5 bits, rd in 5 bits, 8 zero bits, then sel in 3 bits:
    // 11+5+5+8+3 = 32.
    final String selBits = String.format("%3s", sel.access().load().bigIntegerValue().toString(2)).replace(' ', '0');
    // sel's binary digits are left-padded with zeros to 3 places, so sel=2 gives "10", then " 10",
    // then "010", and sel=5 stays "101".
    return String.format("01001000101%5s%5s00000000%3s", rt.image(vars), rd.image(vars), selBits);
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)(procElem);
    final TempVars vars = (TempVars)(tempVars);
    // Nothing follows init, so neither register nor any other state is read or written.
    init(vars);
  }
}
