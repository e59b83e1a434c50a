/*
 * Models c.jr, the compressed register jump without a link. Its structure matches c.jalr: the two
 * Info classes build it bare or inside instruction16 from the "rs1" argument, and init refuses
 * register index 0 before any syntax, image or action. action hands off to the full jalr, here
 * with x0 as destination, and no link register is rewritten afterwards.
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

public final class c_jr extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "c_jr", c_jr.class, null);
      addArgument("rs1", X.INFO);

      addShortcut(new Info_instruction16(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final X rs1 = (X)getArgument("rs1", args);
      return new c_jr(rs1);
    }
  }

  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd
  {
    Info_instruction16()
    {
      super(IsaPrimitiveKind.OP, "c_jr", instruction16.class, null);

      addArgument("rs1", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final X rs1 = (X)getArgument("rs1", args);
      return new instruction16(new c_jr(rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new c_jr.Info();

  public final X rs1;

  public c_jr(final X rs1)
  {
    this.rs1 = rs1;
    addArgument("rs1", rs1);
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;

    // The check is on rs1's 5-bit register number. An X built with index 0 fails the assertion in
    // syntax and image as well as in action, since each of them calls init.
    Execution.assertion(
        !rs1.i.access().load().equals(Data.valueOf(Type.CARD(5), 0)),
        "c.jr: rs1 == 0"
    );

  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    return String.format("c.jr %s", rs1.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    // The leading 1000 marks c.jr, against 1001 for c.jalr. The rs1 field fills the middle,
    // followed by five zero bits and the 10 suffix.
    return String.format("1000%5s0000010",
      // <5>
      rs1.image(vars)
    );
  }

  @Override
  public void action(final ProcessingElement procElem,
                     final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;

    final TempVars vars = (TempVars)tempVars;

    // Passing x0 as destination with a 12-bit zero offset is how the no-link jump is expressed
    // through jalr.
    init(vars);
    // jalr x0, rs1, 0
    new jalr(
        new X(new Immediate(Data.valueOf(Type.CARD(5), 0))),
        rs1,
        new Immediate(Data.valueOf(Type.CARD(12), 0))
    ).execute(pe, vars);
  }
}
