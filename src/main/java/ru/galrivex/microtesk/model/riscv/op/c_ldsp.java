/*
 * Models c.ldsp, a load into rd from x2 plus a scaled unsigned offset. The x2 base is not an
 * argument: syntax and action each build an X for register 2 themselves. init requires rd other
 * than x0 and an offset that is a multiple of 8, and runs before syntax, image and action. action
 * issues a full ld with the rebuilt offset.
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

public final class c_ldsp extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "c_ldsp", c_ldsp.class, null);
      addArgument("rd", X.INFO);
      // A 9-bit unsigned offset. With the low three bits forced to zero, the accepted values run
      // 0, 8, ..., 504.
      addArgument("offset", Type.CARD(9));

      addShortcut(new Info_instruction16(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      return new c_ldsp(rd, offset);
    }
  }

  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd
  {
    Info_instruction16()
    {
      super(IsaPrimitiveKind.OP, "c_ldsp", instruction16.class, null);

      addArgument("rd", X.INFO);
      addArgument("offset", Type.CARD(9));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      return new instruction16(new c_ldsp(rd, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new c_ldsp.Info();

  public final X rd;
  public final Immediate offset;

  public c_ldsp(final X rd, final Immediate offset)
  {
    this.rd = rd;
    this.offset = offset;
    addArgument("rd", rd);
    addArgument("offset", offset);
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;

    // Compares rd's register number, so any X built with index 0 fails here before anything is
    // printed or executed.
    Execution.assertion(
        !rd.i.access().load().equals(Data.valueOf(Type.CARD(5), 0)),
        "C.LDSP: rd == 0"
    );
    Execution.assertion(
        offset.access().bitField(2,0).load().equals(Data.valueOf(Type.CARD(3), 0)),
        "C.LDSP: offset<2..0> != 0"
    );

  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    return String.format("c.ldsp %s, %d(%s)",
      rd.text(vars),
      offset.access().load().bigIntegerValue(),
      new X(new Immediate(Data.valueOf(Type.CARD(5), 2))).text(vars)
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    // After the 011 prefix the bits come in this order: offset<5>, rd's image, offset<4:3>,
    // offset<8:6>, then 10. For offset = 264 (100001000) the offset fields are 0, then 01, then
    // 100.
    return String.format("011%s%s%s%s10",
      // <5>
      offset.access().bitField(5,5).load().toString(),

      // <5>
      rd.image(vars),

      // <4:3>
      offset.access().bitField(4,3).load().toString(),

      // <8:6>
      offset.access().bitField(8,6).load().toString()
    );
  }

  @Override
  public void action(final ProcessingElement procElem,
                     final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;

    final TempVars vars = (TempVars)tempVars;

    init(vars);
    // offset<8:3> is zero-extended to 12 bits and shifted left by 3. For 264 the six bits are
    // 100001 = 33, and 33 << 3 = 264. The largest offset, 504, still fits in 12 bits.
    new ld(rd, new X(new Immediate(Data.valueOf(Type.CARD(5), 2))), new Immediate(
      Data.zeroExtend(Type.CARD(12), offset.access().bitField(8,3).load())
      .shiftLeft(Data.valueOf(Type.CARD(12), 3))
    )).execute(pe, vars);
  }
}
