/*
 * Models the RISC-V sub operation over three register operands. The INFO descriptor declares rd,
 * rs1 and rs2 and creates instances from an argument map, with a shortcut under "#root" that
 * yields the same operation already wrapped in an instruction. Each instance can print its
 * assembly text, build its binary encoding from operand images and apply its effect to a
 * processing element.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;

/** Defines sub ISA primitive.
 */

public final class sub extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd 
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "sub", sub.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);

      // Shortcut descriptor for the "#root" context; its create wraps a new sub in an instruction
      // instead of returning the bare op.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = 
        (X) getArgument("rd", args);

      final X rs1 = 
        (X) getArgument("rs1", args);

      final X rs2 = 
        (X) getArgument("rs2", args);

      return new sub(rd, rs1, rs2);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd 
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "sub", instruction.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = 
        (X) getArgument("rd", args);

      final X rs1 = 
        (X) getArgument("rs1", args);

      final X rs2 = 
        (X) getArgument("rs2", args);

      return new instruction(new sub(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final X rs2;

  public sub(final X rd, final X rs1, final X rs2)
  {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;

    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    return String.format("sub %s, %s, %s",
      rd.text(vars), rs1.text(vars), rs2.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    // Bit layout from the top: 0100000, rs2, rs1, 000, rd, then opcode 0110011. It matches subw
    // except for those final opcode bits.
    return String.format("0100000%s%s000%s0110011",
      rs2.image(vars), rs1.image(vars), rd.image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem,
        final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Subtracts at full register width with no bit selection or extension, unlike subw. Both
    // sources are read as arguments before store runs, so rd may name either source.
    rd.access(pe, vars).store(
      rs1.access(pe, vars).load().subtract(rs2.access(pe, vars).load())
    );
  }
}
