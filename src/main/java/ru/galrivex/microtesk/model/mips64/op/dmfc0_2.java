/*
 * Defines a two-operand form of the coprocessor move with no sel field. Its action builds a dmfc0
 * with sel fixed at 0 and executes it, so the register index is simply rd*8. The class keeps the
 * usual pair of factories: INFO gives the plain object, and the "#root" shortcut gives it wrapped
 * in an instruction. syntax prints the same "dmfc0" mnemonic, just without the trailing sel.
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

public final class dmfc0_2 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "dmfc0_2", dmfc0_2.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", Type.CARD(5));
      // Lets a caller at the "#root" position get an instruction-wrapped dmfc0_2 from the same
      // rt/rd map.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rt = (R) getArgument("rt", args);
      final Immediate rd = (Immediate) getArgument("rd", args);
      return new dmfc0_2(rt, rd);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "dmfc0_2", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", Type.CARD(5));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rt = (R) getArgument("rt", args);
      final Immediate rd = (Immediate) getArgument("rd", args);
      // This has the same two arguments as Info, but the result is wrapped in instruction.
      return new instruction(new dmfc0_2(rt, rd));
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final R rt;
  public final Immediate rd;

  public dmfc0_2(R rt, Immediate rd)
  {
    // These checks are active only when assertions are enabled.
    assert R.INFO.isSupported(rt);
    assert Type.CARD(5).equals(rd.getType());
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
    // For example, rd=16 prints "dmfc0 <rt text>, $16", the same text a dmfc0 with sel omitted
    // would produce.
    return String.format("%s %s, $%d",
      "dmfc0",
        rt.syntax(locals),
        rd.access().load().bigIntegerValue()
    );
  }

  @Override
  public String image(TemporaryVariables temps)
  {
    final TempVars locals = (TempVars) temps;
    init(locals);
    // 11 + 5 + 5 + 11 = 32 characters; the trailing zeros take the place of dmfc0's 8-bit padding
    // plus its 3-bit sel field.
    return String.format("%s%5s%5s%s",
        "01000000001",
        rt.image(locals),
        rd.access().load().toString(),
        "00000000000"
    );
  }

  public void action(ProcessingElement pe, TemporaryVariables temps)
  {
    final PE pe__ = (PE) pe;
    final TempVars tlocals = (TempVars) temps;
    init(tlocals);
    // The real work is delegated: the zero sel makes dmfc0 read coprocessor register rd*8+0, e.g.
    // rd=16 reads index 128, and the result is stored into rt through the same tlocals.
    new dmfc0(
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
