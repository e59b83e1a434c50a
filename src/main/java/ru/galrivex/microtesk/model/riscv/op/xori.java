/*
 * Describes the RISC-V xori operation, which xors a register with a 12-bit immediate. As with xor,
 * it has a bare descriptor and a shortcut descriptor at #root that wraps the result in an
 * instruction. syntax prints the immediate through print_imm12, image builds the I-type bit
 * string, and action performs the xor on the processing element.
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

public final class xori extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {

    Info() {
      super(IsaPrimitiveKind.OP, "xori", xori.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      // The immediate is declared as an unsigned 12-bit value here; its sign is applied only when
      // action extends it.
      addArgument("imm", Type.CARD(12));
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final Immediate imm = (Immediate)getArgument("imm", args);
      return new xori(rd, rs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {

    Info_instruction() {
      super(IsaPrimitiveKind.OP, "xori", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final Immediate imm = (Immediate)getArgument("imm", args);
      return new instruction(new xori(rd, rs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final Immediate imm;

  public xori(final X rd, final X rs1, final Immediate imm) {
    this.rd = rd;
    this.rs1 = rs1;
    this.imm = imm;

    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    return String.format("xori %s, %s, %s", rd.text(vars), rs1.text(vars), (new print_imm12(imm)).text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // I-type layout from high to low bits: the immediate in a 12-character field, rs1, funct3 100,
    // rd and opcode 0010011.
    return String.format("%12s%s100%s0010011", imm.access().load().toString(), rs1.image(vars), rd.image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Sign extension follows bit 11 of the immediate: 0x7FF extends with zeros and flips only the
    // low 11 bits, while 0xFFF extends to all ones, so the result is the bitwise inverse of rs1.
    rd.access(pe, vars).store(rs1.access(pe, vars).load().xor(Data.signExtend(TypeDefs.XWORD, imm.access().load())));
  }
}
