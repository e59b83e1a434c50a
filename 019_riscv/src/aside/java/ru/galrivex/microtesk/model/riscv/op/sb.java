/*
 * Models the RISC-V sb instruction, which stores the low byte of rs2 at rs1 plus a sign-extended
 * 12-bit offset. The static INFO descriptor builds instances from named arguments, either as a
 * bare sb or, through its shortcut, wrapped in an instruction. syntax renders the assembly text,
 * image renders the bit-string encoding, and action writes one byte of the processing element's
 * memory using the shared TempVars scratch fields tmp_address and tmp_bit_offset.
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

public final class sb extends IsaPrimitive {
  /**
   * create looks arguments up by the names declared here, so a renamed argument must change in
   * this descriptor, in Info_instruction and in the constructor together.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sb", sb.class, null);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));

      // The shortcut is registered for the "#root" context and is served by Info_instruction,
      // whose create returns the sb already wrapped in an instruction.
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> _args) {
      final X rs2 = (X)getArgument("rs2", _args);
      final X rs1 = (X)getArgument("rs1", _args);
      final Immediate imm = (Immediate)getArgument("imm", _args);
      return new sb(rs2,rs1,imm);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sb", instruction.class, null);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> _args) {
      final X rs2 = (X)getArgument("rs2", _args);
      final X rs1 = (X)getArgument("rs1", _args);
      final Immediate imm = (Immediate)getArgument("imm", _args);
      return new instruction(new sb(rs2,rs1,imm));
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final X rs2;
  public final X rs1;
  public final Immediate imm;

  /**
   * The asserts only run when the JVM enables assertions; they require both registers to be X
   * operands and the immediate to be exactly CARD(12).
   */
  public sb(final X _rs2, final X _rs1, final Immediate _imm) {
    assert (X.INFO.isSupported(_rs2));
    assert (X.INFO.isSupported(_rs1));
    assert (Type.CARD(12).equals(_imm.getType()));
    rs2 = _rs2;
    rs1 = _rs1;
    imm = _imm;
    addArgument("rs2", rs2);
    addArgument("rs1", rs1);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(TemporaryVariables _tempVars) {
    final TempVars vars__=(TempVars)_tempVars;
    return String.format(
      "sb %s, %s(%s)",
      rs2.text(vars__),
      new print_imm12(imm).text(vars__),
      rs1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables _tempVars) {
    final TempVars vars__=(TempVars)_tempVars;
    // Fields run from bit 31 down: imm[11:5], rs2, rs1, funct3 000, imm[4:0], then opcode 0100011.
    return String.format(
      "%7s%5s%5s000%5s0100011",
      imm.access().bitField(11,5).load().toString(),
      rs2.image(vars__),
      rs1.image(vars__),
      imm.access().bitField(4,0).load().toString());
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables _tempVars) {
    final PE pe__=(PE)procElem;
    final TempVars vars__=(TempVars)_tempVars;


      // The effective address is rs1 plus the offset sign-extended to XWORD; for example, rs1 =
      // 0x1000 and imm = 0xFFF (-1) give 0xFFF.
      vars__.tmp_address.access().store(
        rs1.access(pe__, vars__).load().add(
        Data.signExtend(TypeDefs.XWORD,
          imm.access().load())));
      // Memory is addressed in 32-bit words, so the byte's bit position inside its word is the low
      // two address bits times 8, giving 0, 8, 16 or 24.
      vars__.tmp_bit_offset.access().store(
        Data.zeroExtend(Type.CARD(5),
          vars__.tmp_address.access().bitField(1,0).load()).multiply(
        Data.valueOf(Type.CARD(5), 8)));
      // The word index is the address shifted right by 2, and only bits offset+7 down to offset
      // change, so the other three bytes of the word keep their values; for address 0x1006 the
      // word is 0x401 and bits 23..16 receive rs2[7:0].
      pe__.MEM.access(
        Data.coerce(Type.CARD(62),
          vars__.tmp_address.access().load().shiftRight(
            Data.valueOf(TypeDefs.XWORD, 2)))).bitField(
              vars__.tmp_bit_offset.access().load().add(
              Data.valueOf(Type.CARD(5), 7)),
              vars__.tmp_bit_offset.access().load()
         ).store(
        rs2.access(pe__, vars__).bitField(7,0).load());
    }
}
