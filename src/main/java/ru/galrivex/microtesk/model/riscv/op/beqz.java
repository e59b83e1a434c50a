package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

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
import ru.galrivex.microtesk.model.riscv.mode.BRANCH_OFFSET;
import ru.galrivex.microtesk.model.riscv.mode.X;

/**
 * One-operand branch. Both its encoding and its effect are taken from beq, with the second operand
 * fixed to an X built over the 5-bit constant 0.
 */
public final class beqz extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "beqz", beqz.class, null);
      addArgument("rs", X.INFO);
      addArgument("offset", BRANCH_OFFSET.INFO);

      // The shortcut lets "#root" build this op already wrapped in instruction, through
      // Info_instruction.
      addShortcut(
        new Info_instruction(),
        "#root"
      );
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> items)
    {
      final X rs = (X) getArgument("rs", items);
      final IsaPrimitive offset = (IsaPrimitive) getArgument("offset", items);
      return new beqz(rs, offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "beqz", instruction.class, null);
      addArgument("rs", X.INFO);
      addArgument("offset", BRANCH_OFFSET.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> items)
    {
      final X rs = (X) getArgument("rs", items);
      final IsaPrimitive offset = (IsaPrimitive) getArgument("offset", items);
      // Takes the same arguments as Info, but the result is wrapped in instruction.
      return new instruction(new beqz(rs, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rs;
  public final IsaPrimitive offset;

  public beqz(final X rs, final IsaPrimitive offset)
  {
    this.rs = rs;
    this.offset = offset;
    // These argument names match the ones registered in Info.
    addArgument("rs", rs);
    addArgument("offset", offset);
  }

  @Override
  public String syntax(final TemporaryVariables temp)
  {
    final TempVars _temp = (TempVars) temp;
    return String.format("%s %s, %s", "beqz", rs.text(_temp), offset.text(_temp));
  }
  
  @Override
  public String image(final TemporaryVariables temp)
  {
    final TempVars _temp = (TempVars) temp;
    // "%s" adds no padding, so the encoding is exactly the one beq produces.
    return String.format("%s", 
      new beq(rs, new X(
        new Immediate(Data.valueOf(Type.CARD(5), 0))),
        offset).image(_temp));
  }

  @Override
  public void action(final ProcessingElement p, final TemporaryVariables temp)
  {
    final PE _p = (PE) p;
    final TempVars _temp = (TempVars) temp;
    // A new beq is built on every call. rs stays first, so it is tested against the constant
    // operand.
    new beq(rs, new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), offset).execute(_p, _temp);
  }
}
