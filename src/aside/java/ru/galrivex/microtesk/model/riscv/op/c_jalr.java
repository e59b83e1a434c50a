/*
 * Models c.jalr, the compressed indirect call through register rs1. Both Info classes read "rs1"
 * from the argument map and build the op, either bare or wrapped in instruction16. init rejects
 * register index 0 and runs before syntax, image and action. action delegates to the full jalr
 * with x1 as link and a zero offset, then rewrites x1.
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
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class c_jalr extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "c_jalr", c_jalr.class, null);
      addArgument("rs1", X.INFO);

      addShortcut(new Info_instruction16(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final X rs1 = (X)getArgument("rs1", args);
      return new c_jalr(rs1);
    }
  }

  private static final class Info_instruction16 extends IsaPrimitiveInfoAnd
  {
    Info_instruction16()
    {
      super(IsaPrimitiveKind.OP, "c_jalr", instruction16.class, null);

      addArgument("rs1", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final X rs1 = (X)getArgument("rs1", args);
      return new instruction16(new c_jalr(rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new c_jalr.Info();

  public final X rs1;

  public c_jalr(final X rs1)
  {
    this.rs1 = rs1;
    addArgument("rs1", rs1);
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;

    // Compares the 5-bit register number, not the register's contents, so x0 is refused whatever
    // it holds.
    Execution.assertion(
        !rs1.i.access().load().equals(Data.valueOf(Type.CARD(5), 0)),
        "c.jalr: rs1 == 0"
    );

  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    return String.format("c.jalr %s", rs1.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    // The pattern is 1001, then the register field padded to at least five characters by %5s, then
    // five zero bits and the 10 suffix. These fixed bits differ from c.jr's only in the fourth
    // bit, which is 1 here and 0 there.
    return String.format("1001%5s0000010",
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

    // jalr runs before the store, so the prev_pc + 2 link is the value left in x1. The jalr offset
    // is a 12-bit zero.
    init(vars);
    // jalr x1, rs1, 0
    new jalr(
        new X(new Immediate(Data.valueOf(Type.CARD(5), 1))),
        rs1,
        new Immediate(Data.valueOf(Type.CARD(12), 0))
    ).execute(pe, vars);

    // x1 = pc_prev + 2
    pe.XREG.access(1).store(vars.prev_pc.access().load().add(Data.valueOf(TypeDefs.XWORD, 2)));
  }
}
