/*
 * Models a byte store: an instruction primitive with two register operands and a 12-bit immediate.
 * It prints as assembly text, encodes as a 32-character bit image, and when executed writes the
 * low byte of rs2 to memory at rs1 plus the sign-extended immediate. Info builds it from a map of
 * named arguments, and its shortcut builds the same operation already wrapped in instruction.
 * action uses tmp_address and tmp_bit_offset in tempVars as scratch, so it overwrites both on
 * every execution.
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
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sb", sb.class, null);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO); 
      addArgument("imm", Type.CARD(12));
      // Registering Info_instruction under "#root" lets the operation also be created directly as
      // a top-level instruction, so both factories must declare the same argument names and types.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    @Override public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rs2 = (X)getArgument("rs2", args);
      final X rs1 = (X)getArgument("rs1", args);
      final Immediate imm = (Immediate)getArgument("imm", args);
      return new sb(rs2, rs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sb", instruction.class, null);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO); 
      addArgument("imm", Type.CARD(12));
    }

    @Override public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rs2 = (X)getArgument("rs2", args);
      final X rs1 = (X)getArgument("rs1", args);
      final Immediate imm = (Immediate)getArgument("imm", args);
      return new instruction(new sb(rs2, rs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rs2;
  public final X rs1;
  public final Immediate imm;

  public sb(X rs2, X rs1, Immediate imm) {
    this.rs2 = rs2;
    this.rs1 = rs1;
    this.imm = imm;
    addArgument("rs2", rs2);
    addArgument("rs1", rs1);
    addArgument("imm", imm);
  }

  @Override public String syntax(TemporaryVariables tempVars_) {
    final TempVars tempVars = (TempVars)tempVars_;
    // Prints in offset(base) form: rs2 first, then the immediate through print_imm12, then rs1 in
    // parentheses.
    return String.format(
        "sb %s, %s(%s)",
        rs2.text(tempVars), new print_imm12(imm).text(tempVars), rs1.text(tempVars)
    );
  }

  @Override public String image(TemporaryVariables tempVars_) { 
    final TempVars tempVars = (TempVars)tempVars_;
    // Fields run from the high end: imm[11:5], rs2, rs1, the fixed 000 field, imm[4:0], then the
    // fixed 0100011 low field, so the immediate is split around the register fields.
    return String.format(
        "%7s%5s%5s000%5s0100011",
        imm.access().bitField(11, 5).load().toString(),
        rs2.image(tempVars),
        rs1.image(tempVars),
        imm.access().bitField(4, 0).load().toString()
    ); 
  }

  @Override public void action(ProcessingElement pe_, TemporaryVariables tempVars_) {
    final PE pe = (PE)pe_;
    final TempVars tempVars = (TempVars)tempVars_;
    // The effective address is rs1 plus the immediate sign-extended to XWORD, so an immediate of
    // 0xFFF adds -1.
    tempVars.tmp_address.access().store(rs1.access(pe, tempVars).load().add(Data.signExtend(TypeDefs.XWORD, imm.access().load())));
    // The byte lane inside the addressed entry is the low two address bits times 8, so an address
    // ending in binary 10 gives offset 16. This step must run after tmp_address is stored.
    tempVars.tmp_bit_offset.access().store(Data.zeroExtend(Type.CARD(5), tempVars.tmp_address.access().bitField(1, 0).load()).multiply(Data.valueOf(Type.CARD(5), 8)));
    // Memory is indexed by the address shifted right by 2, and only bits offset+7 down to offset
    // of that entry are replaced. For example, address 0x1006 writes rs2[7:0] into bits 23..16 of
    // entry 0x401 and leaves the other bits of that entry unchanged.
    pe.MEM.access(Data.coerce(Type.CARD(62), tempVars.tmp_address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2)))).bitField(tempVars.tmp_bit_offset.access().load().add(Data.valueOf(Type.CARD(5), 7)), tempVars.tmp_bit_offset.access().load()).store(rs2.access(pe, tempVars).bitField(7, 0).load());
  }
}
