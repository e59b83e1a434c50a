/*
 * Models the RISC-V sd instruction, which stores all 64 bits of rs2 at rs1 plus a sign-extended
 * 12-bit offset. Memory is an array of 32-bit words, so action spreads the doubleword across two
 * or three consecutive words depending on the low two address bits, working through the shared
 * tmp_address and tmp_index fields. INFO, syntax and image follow the same pattern as sb, with
 * funct3 011 in the encoding.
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

public final class sd extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sd", sd.class, null);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));

      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> _args) {
      final X rs2 = (X)getArgument("rs2", _args);
      final X rs1 = (X)getArgument("rs1", _args);
      final Immediate imm = (Immediate)getArgument("imm", _args);
      return new sd(rs2,rs1,imm);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sd", instruction.class, null);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> _args) {
      final X rs2 = (X)getArgument("rs2", _args);
      final X rs1 = (X)getArgument("rs1", _args);
      final Immediate imm = (Immediate)getArgument("imm", _args);
      return new instruction(new sd(rs2,rs1,imm));
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final X rs2;
  public final X rs1;
  public final Immediate imm;

  /**
   * The asserts only run with assertions enabled; they require X registers and an immediate of
   * type CARD(12).
   */
  public sd(final X _rs2, final X _rs1, final Immediate _imm) {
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
      "sd %s, %s(%s)",
      rs2.text(vars__),
      new print_imm12(imm).text(vars__),
      rs1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables _tempVars) {
    final TempVars vars__=(TempVars)_tempVars;
    // Unlike sb, rs2 and rs1 are formatted without a width, so the result has 32 characters only
    // when each register image has 5.
    return String.format(
      "%7s%s%s011%5s0100011",
      imm.access().bitField(11,5).load().toString(),
      rs2.image(vars__),
      rs1.image(vars__),
      imm.access().bitField(4,0).load().toString());
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables _tempVars) {
    final PE pe__=(PE)procElem;
    final TempVars vars__=(TempVars)_tempVars;


      // The address is computed as in sb: rs1 plus the offset sign-extended to XWORD.
      vars__.tmp_address.access().store(
        rs1.access(pe__, vars__).load().add(
        Data.signExtend(TypeDefs.XWORD,
          imm.access().load())));
      // This is the index of the word holding the first byte; unlike sb, it stays XWORD-typed
      // instead of being coerced to CARD(62).
      vars__.tmp_index.access().store(
        vars__.tmp_address.access().load().shiftRight(
          Data.valueOf(TypeDefs.XWORD, 2)));
      // In the aligned case, rs2[31:0] goes to word i and rs2[63:32] to word i+1, with lower bytes
      // at lower addresses; for example, address 0x1008 gives i = 0x402.
      if ((vars__.tmp_address.access().bitField(1,0).load().equals(Data.valueOf(Type.CARD(2), 0)))) {
        pe__.MEM.access(
          vars__.tmp_index.access().load().add(
            Data.valueOf(TypeDefs.XWORD, 1))).store(
          rs2.access(pe__, vars__).bitField(63,32).load());
        pe__.MEM.access(
          vars__.tmp_index.access().load()).store(
          rs2.access(pe__, vars__).bitField(31,0).load());
      }
      else {
      // At offset 1, three bytes fill bits 31..8 of word i, four fill word i+1, and the top byte
      // lands in bits 7..0 of word i+2, for 3+4+1 = 8 bytes; address 0x1005 touches words 0x401 to
      // 0x403.
      if ((vars__.tmp_address.access().bitField(1,0).load().equals(Data.valueOf(Type.CARD(2), 1)))) {
        pe__.MEM.access(
          vars__.tmp_index.access().load().add(
            Data.valueOf(TypeDefs.XWORD, 2))).bitField(7,0).store(
          rs2.access(pe__, vars__).bitField(63,56).load());
        pe__.MEM.access(
          vars__.tmp_index.access().load().add(
            Data.valueOf(TypeDefs.XWORD, 1))).store(
          rs2.access(pe__, vars__).bitField(55,24).load());
        pe__.MEM.access(
          vars__.tmp_index.access().load()).bitField(31,8).store(
          rs2.access(pe__, vars__).bitField(23,0).load());
      }
      else {
      // At offset 2, concat joins parts of 16, 32 and 16 bits from three words into one 64-bit
      // location that receives all of rs2.
      if ((vars__.tmp_address.access().bitField(1,0).load().equals(Data.valueOf(Type.CARD(2), 2)))) {
        Location.concat(
          pe__.MEM.access(vars__.tmp_index.access().load().add(
            Data.valueOf(TypeDefs.XWORD, 2))).bitField(15,0),
          pe__.MEM.access(vars__.tmp_index.access().load().add(
            Data.valueOf(TypeDefs.XWORD, 1))),
          pe__.MEM.access(vars__.tmp_index.access().load()).bitField(31,16)).store(
          rs2.access(pe__, vars__).load());
      }
      else {
        // The remaining case is offset 3, which joins parts of 24, 32 and 8 bits, again spanning
        // words i to i+2.
        Location.concat(
          pe__.MEM.access(vars__.tmp_index.access().load().add(
            Data.valueOf(TypeDefs.XWORD, 2))).bitField(23,0),
          pe__.MEM.access(vars__.tmp_index.access().load().add(
            Data.valueOf(TypeDefs.XWORD, 1))),
          pe__.MEM.access(vars__.tmp_index.access().load()).bitField(31,24)).store(
          rs2.access(pe__, vars__).load());
      }}}
    }
}
