/*
 * Models the FP load of a 64-bit value. action adds the sign-extended 12-bit immediate to integer
 * register rs1 to form tmp_address, has load_data read 8 bytes there, and moves load_value into FP
 * register rd. syntax prints the offset(base) form through print_imm12, and image concatenates the
 * I-type fields into a 32-bit string. Info and its "#root" shortcut Info_instruction build the
 * bare op or an instruction-wrapped one.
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
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

/**
 * Floating-Point Load Doubleword.
 * 
 * <p> Loads a 64-bit floating-point value from memory into FP register <i>rd</i> computing the
 *     effective address by adding the sign-extended 12-bit offset to the address in the base
 *     register <i>rs1</i>.</p>
 */
public final class fld extends IsaPrimitive {
  public final F rd;
  public final X rs1;
  public final Immediate imm; 

  /**
   * rd is an F operand, rs1 an X base register, and imm a 12-bit unsigned immediate. create casts
   * imm to Immediate.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {

    Info() {
      super(IsaPrimitiveKind.OP, "fld", fld.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
      // This shortcut is what lets fld_global build a plain fld and wrap it in an instruction
      // itself.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final F rd = (F) getArgument("rd", arguments);
      final X rs1 = (X) getArgument("rs1", arguments);
      final Immediate imm = (Immediate) getArgument("imm", arguments);
      return new fld(rd, rs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {

    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fld", instruction.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final F rd = (F) getArgument("rd", arguments);
      final X rs1 = (X) getArgument("rs1", arguments);
      final Immediate imm = (Immediate) getArgument("imm", arguments);
      return new instruction(new fld(rd, rs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Keeps rd, base and offset, and registers them under the names Info declares.
   */
  public fld(final F rd, final X rs1, final Immediate imm) {
    this.rd = rd;
    this.rs1 = rs1;
    this.imm = imm;

    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(final TemporaryVariables tv) {
    final TempVars tempVars = (TempVars) tv;
    return String.format("fld %s, %s(%s)",
        rd.text(tempVars),
        (new print_imm12(imm)).text(tempVars),
        rs1.text(tempVars));
  }

  @Override
  public String image(final TemporaryVariables tv) {
    final TempVars tempVars = (TempVars) tv;
    // Fields are imm (12 bits), rs1 (5), funct3 "011", rd (5) and opcode "0000111", totalling 32
    // bits. %12s pads a shorter immediate string with spaces only.
    return String.format("%12s%s011%s0000111",
        imm.access().load().toString(),
        rs1.image(tempVars),
        rd.image(tempVars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tv) {
    final PE pe = (PE) procElem;
    // The effective address is rs1 plus imm sign-extended to XWORD. For example, imm 0x010 gives
    // rs1 + 16, while imm 0xFFF, with its top bit set, gives rs1 - 1.
    final TempVars tempVars = (TempVars) tv;

    // calculating address
    tempVars.tmp_address.access().store(
        rs1.access(pe, tempVars).load()
        .add(Data.signExtend(TypeDefs.XWORD, imm.access().load())));

    // load 8 bytes (i.e., 64 bits) of data
    (new load_data(
        new Immediate(Data.valueOf(Type.CARD(4),8)),
        new Immediate(tempVars.tmp_address.access())
        )).execute(pe, tempVars);
    rd.access(pe, tempVars).store(Data.valueOf(Type.CARD(64),0));
    // rd takes the value held in load_value after the load_data call above, which is given size 8
    // and the address in tmp_address.
    rd.access(pe, tempVars).store(tempVars.load_value.access().load());
  }
}
