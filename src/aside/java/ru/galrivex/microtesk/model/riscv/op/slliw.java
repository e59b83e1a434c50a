/*
 * Models a shift-left-immediate on the low 32 bits of a register. It renders assembly text and a
 * binary encoding, and when executed it writes the shifted word, sign-extended, into rd. Info
 * builds the bare operation, and the Info_instruction shortcut builds it wrapped in an
 * instruction.
 */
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
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

/** One alternative makes up the whole 'slliw' operation. */
public final class slliw extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "slliw", slliw.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      // A 5-bit unsigned field limits the shift amount to 0..31.
      addArgument("imm", Type.CARD(5));

      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new slliw(rd, rs1, imm);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "slliw", instruction.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(5));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new instruction(new slliw(rd, rs1, imm));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final Immediate imm;

  public slliw(X rd, X rs1, Immediate imm)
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
    // The shift amount is printed in hex, so imm 5 appears as 0x5.
    return String.format("slliw %s, %s, 0x%x", rd.text(t), rs1.text(t),
        imm.access().load().bigIntegerValue(false));
  }

  @Override
  public String image(TemporaryVariables temps)
  {
    final TempVars t = (TempVars) temps;
    // Field order: funct7 0000000, the 5-bit shift amount, rs1, funct3 001, rd, opcode 0011011.
    return String.format("0000000%5s%s001%s0011011", imm.access().load().toString(), rs1.image(t),
        rd.image(t));
  }

  @Override
  public void action(ProcessingElement p, TemporaryVariables temps)
  {
    final PE pe = (PE) p;
    final TempVars t = (TempVars) temps;
    // Only bits 31..0 of rs1 are shifted, and the sign extension to XWORD happens after the shift.
    // Bit 31 of the shifted word therefore fills the upper bits. For example, a low word of
    // 0x40000000 shifted by 1 gives 0x80000000, which extends to a negative value.
    rd.access(pe, t).store(
        Data.signExtend(TypeDefs.XWORD, rs1.access(pe, t).bitField(31, 0).load().shiftLeft(
            imm.access().load())));
  }
}
