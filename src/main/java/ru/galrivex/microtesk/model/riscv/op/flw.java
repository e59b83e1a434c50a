/*
 * Models the RISC-V flw load. It forms an address from an integer base register plus a 12-bit
 * offset, loads a word through load_data, and places it in the low half of a 64-bit F register.
 * Info and Info_instruction declare the same operands and build the op bare or wrapped in an
 * instruction. syntax prints the "flw rd, offset(rs1)" form, and image emits the encoding.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.math.BigInteger;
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

public final class flw extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "flw", flw.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", X.INFO);
      // imm is declared as a 12-bit unsigned field, but action sign-extends it, so its top bit
      // makes the offset negative.
      addArgument("imm", Type.CARD(12));

      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final F rd = (F) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new flw(rd, rs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "flw", instruction.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final F rd = (F) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new instruction(new flw(rd, rs1, imm));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final F rd;
  public final X rs1;
  public final Immediate imm;

  public flw(
    final F rd,
    final X rs1,
    final Immediate imm
    ) {
    this.rd = rd;
    this.rs1 = rs1;
    this.imm = imm;

    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("imm", imm);
  }

  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    // Offset text comes from print_imm12, with the base register in parentheses after it.
    return String.format("flw %s, %s(%s)", rd.text(vars__), new print_imm12(imm).text(vars__), rs1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    // Fields in order are the 12-bit offset, rs1, funct3 010, rd and opcode 0000111.
    return String.format("%12s%s010%s0000111", imm.access().load().toString(), rs1.image(vars__), rd.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    // Sign extension to XWORD: imm = 0xFFC becomes -4, giving address rs1 - 4, while imm = 0x010
    // gives rs1 + 16.
    vars__.tmp_address.access().store(rs1.access(pe__, vars__).load().add(Data.signExtend(TypeDefs.XWORD, imm.access().load())));
    // Passes 4, matching the 4-byte word flw loads, and tmp_address. This must run before the next
    // lines, which read its result from load_value.
    new load_data(new Immediate(Data.valueOf(Type.CARD(4), 4)), new Immediate(vars__.tmp_address.access())).execute(pe__, vars__);
    // All 64 bits are set to 1 before the low 32 are overwritten, giving the NaN-boxed form RISC-V
    // uses for a single-precision value in a wider F register.
    rd.access(pe__, vars__).store(Data.valueOf(Type.CARD(64), new BigInteger("ffffffffffffffff", 16)));
    rd.access(pe__, vars__).bitField(31, 0).store(vars__.load_value.access().bitField(31, 0).load());
  }
}
