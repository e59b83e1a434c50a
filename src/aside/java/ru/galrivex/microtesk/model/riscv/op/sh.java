/*
 * Models a halfword store that takes two register operands and a 12-bit immediate. It renders them
 * as assembly text and as a 32-bit binary string, and it executes the store against the processing
 * element's word-addressed memory. Info builds the bare operation from named arguments, and
 * Info_instruction builds it wrapped in an instruction. The action first writes the effective
 * address into the shared temporary tmp_address. It then picks an in-word store or a store split
 * across two adjacent words, based on the address's low two bits.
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
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

/** One alternative makes up the whole 'sh' operation. */
public final class sh extends IsaPrimitive
{
  /**
   * Builds a bare sh from the arguments keyed rs2, rs1 and imm; imm is declared as a 12-bit
   * unsigned field.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "sh", sh.class, null);

      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));

      // Registering Info_instruction as a shortcut under "#root" lets the same argument set yield
      // an sh already inside an instruction.
      addShortcut(new Info_instruction(), "#root");
    }


    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rs2 = (X) getArgument("rs2", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new sh(rs2, rs1, imm);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "sh", instruction.class, null);

      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rs2 = (X) getArgument("rs2", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new instruction(new sh(rs2, rs1, imm));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final X rs2;
  public final X rs1;
  public final Immediate imm;

  public sh(X rs2, X rs1, Immediate imm)
  {
    this.rs2 = rs2;
    this.rs1 = rs1;
    this.imm = imm;

    addArgument("rs2", rs2);
    addArgument("rs1", rs1);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(TemporaryVariables temps)
  {
    final TempVars t = (TempVars) temps;
    return String.format("sh %s, %s(%s)",
                         rs2.text(t), new print_imm12(imm).text(t), rs1.text(t));
  }

  /**
   * Field order: imm bits 11..5, rs2, rs1, funct3 001, imm bits 4..0, opcode 0100011.
   */
  @Override
  public String image(TemporaryVariables temps)
  {
    final TempVars t = (TempVars) temps;
    return String.format("%7s%s%s001%5s0100011",
                         imm.access().bitField(11, 5).load().toString(),
                         rs2.image(t),
                         rs1.image(t),
                         imm.access().bitField(4, 0).load().toString());
  }

  @Override
  public void action(ProcessingElement p, TemporaryVariables temps)
  {
    final PE pe = (PE) p;
    final TempVars t = (TempVars) temps;
    // The address is rs1 plus imm sign-extended to XWORD, so imm 0xFFE stores at rs1 minus 2.
    t.tmp_address.access().store(
      rs1.access(pe, t).load().add(
        Data.signExtend(TypeDefs.XWORD, imm.access().load())));

    // Low bits 0, 1 or 2 keep all 16 bits inside one 32-bit word; only 3 takes the split path.
    if (!t.tmp_address.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2), 3)))
    {
      // Bit offset of the halfword inside its word: low bits 2 give 2 times 8 = 16.
      t.tmp_bit_offset.access().store(
          Data.zeroExtend(Type.CARD(5), t.tmp_address.access().bitField(1, 0).load())
              .multiply(Data.valueOf(Type.CARD(5), 8)));
      // The address shifted right by 2 is the word index, coerced to 62 bits; address 0x1006 gives
      // word 0x401.
      final Location R = pe.MEM.access(Data.coerce(Type.CARD(62),
          t.tmp_address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2))));
      // Selects bits offset+15 down to offset, so offset 16 writes bits 31..16 of that word.
      final Location L = R.bitField(
          t.tmp_bit_offset.access().load().add(Data.valueOf(Type.CARD(5), 15)),
          t.tmp_bit_offset.access().load());
      L.store(rs2.access(pe, t).bitField(15, 0).load());
    }
    else
    {
      // The halfword crosses a word boundary: low byte in the top of this word,
      // high byte in the bottom of the next one.
      final Location R1 = pe.MEM.access(Data.coerce(Type.CARD(62),
          t.tmp_address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2))
              .add(Data.valueOf(TypeDefs.XWORD, 1)))).bitField(7, 0);
      final Location R2 = pe.MEM.access(Data.coerce(Type.CARD(62),
          t.tmp_address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2)))).bitField(31,
          24);
      // As on the in-word path, only bits 15..0 of rs2 are written.
      Location.concat(R1, R2).store(rs2.access(pe, t).bitField(15, 0).load());
    }
  }
}
