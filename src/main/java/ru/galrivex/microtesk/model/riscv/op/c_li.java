/*
 * Models c.li, which places a signed 6-bit immediate into rd. init refuses rd = x0 with an
 * assertion whose message names that case a HINT, and it runs before syntax, image and action.
 * image splits the immediate around the register field. action expresses the op as a full addi
 * with x0 as source and the immediate widened to 12 bits.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_li extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "c_li", c_li.class, null);
      addArgument("rd", X.INFO);
      // imm is a 6-bit INT, so its two's-complement range is -32..31.
      addArgument("imm", Type.INT(6));

      addShortcut(new Info_instruction16(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final Immediate imm = (Immediate)getArgument("imm", args);
      return new c_li(rd, imm);
    }
  }

  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd
  {
    Info_instruction16()
    {
      super(IsaPrimitiveKind.OP, "c_li", instruction16.class, null);

      addArgument("rd", X.INFO);
      addArgument("imm", Type.INT(6));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final Immediate imm = (Immediate)getArgument("imm", args);
      return new instruction16(new c_li(rd, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new c_li.Info();

  public final X rd;
  public final Immediate imm;

  public c_li(final X rd, final Immediate imm)
  {
    this.rd = rd;
    this.imm = imm;
    addArgument("rd", rd);
    addArgument("imm", imm);
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;

    Execution.assertion(
        !rd.i.access().load().equals(Data.valueOf(Type.CARD(5), 0)),
        "C.LI (HINT, rd=0)"
    );

  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    return String.format("c.li %s, %d",
      rd.text(vars),
      imm.access().load().bigIntegerValue()
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    // The layout is 3 + 1 + 5 + 5 + 2 = 16 bits when rd's image is five characters. The
    // immediate's sign bit <5> sits before the register and its low five bits come after it. For
    // imm = -3 (111101) those fields are 1 and 11101.
    return String.format("010%1s%5s%5s01",
      // <5>
      imm.access().bitField(5,5).load().toString(),

      // <5>
      rd.image(vars),

      // <4:0>
      imm.access().bitField(4,0).load().toString()
    );
  }

  @Override
  public void action(final ProcessingElement procElem,
                     final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;

    final TempVars vars = (TempVars)tempVars;

    init(vars);
    // signExtend copies bit 5 into the upper bits. So -3 (111101) becomes 111111111101 in the
    // 12-bit immediate, rather than 000000111101 = 61.
    new addi(rd, new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), new Immediate(
      Data.signExtend(Type.CARD(12), imm.access().load())
    )).execute(pe, vars);
  }
}
