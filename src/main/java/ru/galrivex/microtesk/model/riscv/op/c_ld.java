/*
 * Models c.ld, a compressed load into rd from rs1 plus an unsigned byte offset. init enforces the
 * encoding limits: both registers must be in x8..x15 and the offset must be a multiple of 8. image
 * scatters the offset and register bits into a 16-bit pattern. action expands the instruction into
 * a full ld rebuilt from the same offset.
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

public final class c_ld extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "c_ld", c_ld.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      // offset is an unsigned 8-bit value, so after init's check the legal offsets are 0, 8, ...,
      // 248.
      addArgument("offset", Type.CARD(8));

      addShortcut(new Info_instruction16(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      return new c_ld(rd, rs1, offset);
    }
  }

  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd
  {
    Info_instruction16()
    {
      super(IsaPrimitiveKind.OP, "c_ld", instruction16.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("offset", Type.CARD(8));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final Immediate offset = (Immediate)getArgument("offset", args);
      return new instruction16(new c_ld(rd, rs1, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new c_ld.Info();

  public final X rd;
  public final X rs1;
  public final Immediate offset;

  public c_ld(final X rd, final X rs1, final Immediate offset)
  {
    this.rd = rd;
    this.rs1 = rs1;
    this.offset = offset;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("offset", offset);
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;

    // Bits 4:3 of a register number equal to 01 means x8..x15. For example, x9 = 01001 passes and
    // x17 = 10001 fails. Only those registers can be named by the three-bit fields that image
    // emits.
    Execution.assertion(
        rd.i.access().bitField(4,3).load().equals(Data.valueOf(Type.CARD(2), 1))
            && rs1.i.access().bitField(4,3).load().equals(Data.valueOf(Type.CARD(2), 1)),
        "C.LD: Only registers x8-x15 are allowed!"
    );
    Execution.assertion(
        offset.access().bitField(2,0).load().equals(Data.valueOf(Type.CARD(3), 0)),
        "C.LD: offset<2..0> != 0"
    );

  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    return String.format("c.ld %s, %d(%s)",
      rd.text(vars),
      offset.access().load().bigIntegerValue(),
      rs1.text(vars)
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    // The fields add up to 3 + 3 + 3 + 2 + 3 + 2 = 16 bits. For rd = x9, rs1 = x10 and offset =
    // 200 (11001000), offset<5:3> = 001, rs1<2:0> = 010, offset<7:6> = 11 and rd<2:0> = 001, which
    // gives 0110010101100100.
    return String.format("011%s%s%s%s00",
      // <5:3>
      offset.access().bitField(5,3).load().toString(),

      // <2:0>
      rs1.i.access().bitField(2,0).load().toString(),

      // <7:6>
      offset.access().bitField(7,6).load().toString(),

      // <2:0>
      rd.i.access().bitField(2,0).load().toString()
    );
  }

  @Override
  public void action(final ProcessingElement procElem,
                     final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;

    final TempVars vars = (TempVars)tempVars;

    init(vars);
    // Only offset<7:3> is kept and shifted left by 3. This reproduces the offset because init
    // asserted that its low three bits are zero. For 200, bits 7:3 are 11001 = 25, and 25 << 3 =
    // 200, well inside the 12-bit immediate.
    new ld(rd, rs1, new Immediate(
      Data.zeroExtend(Type.CARD(12), offset.access().bitField(7,3).load())
      .shiftLeft(Data.valueOf(Type.CARD(12), 3))
    )).execute(pe, vars);
  }
}
