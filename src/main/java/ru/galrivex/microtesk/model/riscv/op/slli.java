/*
 * Models a shift left by a 6-bit immediate. It renders the operands as text and as a binary
 * string, and when executed it writes rs1 shifted by imm into rd. Info builds the bare operation,
 * and the Info_instruction shortcut under "#root" builds it wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;

/** One alternative makes up the whole 'slli' operation. */
public final class slli extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "slli", slli.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      // The shift amount is a 6-bit unsigned field, 0..63, one bit wider than in slliw.
      addArgument("imm", Type.CARD(6));

      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new slli(rd, rs1, imm);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "slli", instruction.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(6));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new instruction(new slli(rd, rs1, imm));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final Immediate imm;

  public slli(X rd, X rs1, Immediate imm)
  {
    this.rd = rd;
    this.rs1 = rs1;
    this.imm = imm;

    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(TemporaryVariables temps)
  {
    final TempVars t = (TempVars) temps;
    // The shift amount is printed in hex: imm 33 appears as 0x21.
    return String.format("slli %s, %s, 0x%x", rd.text(t), rs1.text(t),
        imm.access().load().bigIntegerValue(false));
  }

  @Override
  public String image(TemporaryVariables temps)
  {
    final TempVars t = (TempVars) temps;
    // Bit 5 of the shift amount gets its own one-character field after the six leading zeros,
    // followed by bits 4..0. So imm 33 (binary 100001) encodes as 000000, 1, 00001, then rs1,
    // funct3 001, rd and opcode 0010011.
    return String.format(
      "000000%1s%5s%s001%s0010011", imm.access().bitField(5, 5).load().toString(),
      imm.access().bitField(4, 0).load().toString(),
      rs1.image(t), rd.image(t));
  }

  @Override
  public void action(ProcessingElement p, TemporaryVariables temps)
  {
    final PE pe = (PE) p;
    final TempVars t = (TempVars) temps;
    // Unlike slliw, the whole rs1 value is shifted, with no slice or extension step.
    rd.access(pe, t).store(rs1.access(pe, t).load().shiftLeft(imm.access().load()));
  }
}
