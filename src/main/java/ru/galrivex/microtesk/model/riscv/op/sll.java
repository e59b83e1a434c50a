/*
 * Models a register-register shift left. It renders the three registers as text and as a binary
 * string, and when executed it writes rs1, shifted by an amount taken from rs2, into rd. Info
 * builds the bare operation and registers Info_instruction under "#root", so the same arguments
 * can produce the operation wrapped in an instruction.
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

/** One alternative makes up the whole 'sll' operation. */
public final class sll extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "sll", sll.class, null);

      // All three arguments are registers, so no immediate type is declared.
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);

      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);

      return new sll(rd, rs1, rs2);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "sll", instruction.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);

      return new instruction(new sll(rd, rs1, rs2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final X rs2;

  public sll(X rd, X rs1, X rs2)
  {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;

    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  @Override
  public String syntax(TemporaryVariables temps)
  {
    final TempVars t = (TempVars) temps;
    return String.format("sll %s, %s, %s", rd.text(t), rs1.text(t), rs2.text(t));
  }

  @Override
  public String image(TemporaryVariables temps)
  {
    final TempVars t = (TempVars) temps;
    // Field order: funct7 0000000, rs2, rs1, funct3 001, rd, opcode 0110011.
    return String.format("0000000%s%s001%s0110011", rs2.image(t), rs1.image(t), rd.image(t));
  }

  @Override
  public void action(ProcessingElement p, TemporaryVariables temps)
  {
    final PE pe = (PE) p;
    final TempVars t = (TempVars) temps;
    // Only bits 5..0 of rs2 count, so the amount is 0..63 and higher bits are ignored; rs2 = 65
    // shifts by 1. The whole rs1 value is shifted, not a 32-bit slice as in slliw.
    rd.access(pe, t).store(
      rs1.access(pe, t).load().shiftLeft(rs2.access(pe, t).bitField(5, 0).load()));
  }
}
