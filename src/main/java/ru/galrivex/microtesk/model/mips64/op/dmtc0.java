/*
 * Models an instruction that moves general register rt into a coprocessor-0 register chosen by a
 * 5-bit register number rd and a 3-bit select sel. It also produces the assembly text and the
 * 32-bit image. Info and its "#root" shortcut Info_instruction build the bare and the wrapped
 * forms from the same named arguments. In action, the value travels through the shared temporary
 * tempCPR, and CPRSET is given only a combined index, 8*rd+sel.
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
import ru.galrivex.microtesk.model.mips64.mode.CPRSET;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class dmtc0 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "dmtc0", dmtc0.class, null);
      addArgument("rt", R.INFO);
      // rd and sel are plain immediates rather than registers, with ranges 0..31 and 0..7 given by
      // CARD(5) and CARD(3).
      addArgument("rd", Type.CARD(5));
      addArgument("sel", Type.CARD(3));
      addShortcut(new Info_instruction(),
        new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(final Map<String,IsaPrimitive> args)
    {
      final R rt = (R)(getArgument("rt", args));
      final Immediate rd = (Immediate) getArgument("rd", args);
      final Immediate sel = (Immediate) getArgument("sel", args);
      return new dmtc0(rt, rd, sel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "dmtc0", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", Type.CARD(5));
      addArgument("sel", Type.CARD(3));
    }

    @Override
    public IsaPrimitive create(final Map<String,IsaPrimitive> args)
    {
      final R rt = (R)(getArgument("rt", args));
      final Immediate rd = (Immediate) getArgument("rd", args);
      final Immediate sel = (Immediate) getArgument("sel", args);
      return new instruction(new dmtc0(rt, rd, sel));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R rt;
  public final Immediate rd;
  public final Immediate sel;

  public dmtc0(final R rt, final Immediate rd, final Immediate sel)
  {
    assert(R.INFO.isSupported(rt));
	// The types must match CARD(5) and CARD(3) exactly, so a caller such as dmtc0_2 must build its
	// sel immediate as CARD(3).
	assert(Type.CARD(5).equals(rd.getType()));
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
    // The register number gets a "$" prefix and sel prints in decimal, for example "dmtc0 <rt>,
    // $12, 1".
    return String.format("dmtc0 %s, $%d, %d", rt.syntax(vars), rd.access().load().bigIntegerValue(), sel.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)(tempVars);
    init(vars);
    // Layout is 11 fixed bits, rt, rd, 8 zero bits, then sel, which adds up to 11+5+5+8+3 = 32. rd
    // and sel are rendered by toString of their loaded data into 5- and 3-character fields.
    return String.format("01000000101%5s%5s00000000%3s", rt.image(vars), rd.access().load().toString(), sel.access().load().toString());
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)(procElem);
    final TempVars vars = (TempVars)(tempVars);
    init(vars);
    // rt's value must be in tempCPR before CPRSET runs, because CPRSET receives only the index.
    vars.tempCPR.access().store(rt.access(pe, vars).load());
    // The index is computed in CARD(8) after zero-extending rd and sel. Its largest value, 8*31+7
    // = 255, still fits, and for example rd=12 with sel=1 gives 97.
    new CPRSET((new Immediate((Data.valueOf(Type.CARD(8), (int)8)).multiply(Data.zeroExtend(Type.CARD(8),rd.access().load())).add(Data.zeroExtend(Type.CARD(8),sel.access().load()))))).execute(pe, vars);
  }
}
