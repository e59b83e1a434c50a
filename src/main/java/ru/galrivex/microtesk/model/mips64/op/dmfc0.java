/*
 * Defines an operation with a general register rt and two immediates, rd (5 bits) and sel (3
 * bits), and shows it three ways: as assembly text, as a bit-string image, and as an action that
 * moves a coprocessor register value into rt. INFO builds a plain dmfc0 from a named argument map,
 * and its "#root" shortcut builds the same object wrapped in an instruction. syntax, image and
 * action each cast temps to TempVars and call init first. action runs CPRGET and then reads
 * tlocals.tempCPR, so those two steps must stay in that order.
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
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.CPRGET;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class dmfc0 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // The argument names declared here are the keys that create reads back, so renaming one here
      // means renaming it in create too.
      super(IsaPrimitiveKind.OP, "dmfc0", dmfc0.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", Type.CARD(5));
      addArgument("sel", Type.CARD(3));
      // The shortcut lets a caller at the "#root" position get an instruction-wrapped dmfc0
      // straight from the same argument map.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Each value is cast to the class registered for its name above, so a map entry of another
      // class fails here with ClassCastException.
      final R rt = (R) getArgument("rt", args);
      final Immediate rd = (Immediate) getArgument("rd", args);
      final Immediate sel = (Immediate) getArgument("sel", args);
      return new dmfc0(rt, rd, sel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "dmfc0", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", Type.CARD(5));
      addArgument("sel", Type.CARD(3));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rt = (R) getArgument("rt", args);
      final Immediate rd = (Immediate) getArgument("rd", args);
      final Immediate sel = (Immediate) getArgument("sel", args);
      // The arguments match Info, but the result is wrapped in instruction, which is the form the
      // "#root" shortcut hands out.
      return new instruction(new dmfc0(rt, rd, sel));
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final R rt;
  public final Immediate rd;
  public final Immediate sel;

  public dmfc0(R rt, Immediate rd, Immediate sel)
  {
    // These checks run only when assertions are enabled; otherwise rd and sel of any type are
    // stored unchanged.
    assert R.INFO.isSupported(rt);
    assert Type.CARD(5).equals(rd.getType());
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
    // For example, rd=12 and sel=0 give "dmfc0 <rt text>, $12, 0", where the rt text comes from
    // R.syntax.
    return String.format("%s %s, $%d, %d",
      "dmfc0",
        rt.syntax(locals),
        rd.access().load().bigIntegerValue(),
        sel.access().load().bigIntegerValue()
    );
  }

  @Override
  public String image(TemporaryVariables temps)
  {
    final TempVars locals = (TempVars) temps;
    init(locals);
    // The fixed strings and field widths add up to 11+5+5+8+3 = 32 characters, as long as each
    // field string fits its width; %Ns pads a shorter field with leading spaces.
    return String.format("%s%5s%5s%s%3s",
        "01000000001",
        rt.image(locals),
        rd.access().load().toString(),
        "00000000",
        sel.access().load().toString()
    );
  }

  public void action(ProcessingElement pe, TemporaryVariables temps)
  {
    final PE pe__ = (PE) pe;
    final TempVars tlocals = (TempVars) temps;
    // Both fields are zero-extended to DWORD before the arithmetic, so the index stays unsigned:
    // rd=12, sel=1 gives 97, and every rd/sel pair maps to its own value in 0..255.
    init(tlocals);
    // Coprocessor register index is rd * 8 + sel
    new CPRGET(
      new Immediate(
        Data.valueOf(
          TypeDefs.DWORD,
          8
        ).multiply(
          Data.zeroExtend(
            TypeDefs.DWORD,
            rd.access().load()
          )
        ).add(
          Data.zeroExtend(
            TypeDefs.DWORD,
            sel.access().load()
          )
        )
      )
    ).execute(pe__,tlocals);
    // This read of tempCPR must come after CPRGET has run against the same tlocals.
    rt.access(pe__, tlocals).store(tlocals.tempCPR.access().load());
  }
}
