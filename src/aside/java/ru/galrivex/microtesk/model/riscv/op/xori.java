/*
 * Models the xori operation: action stores rs1 exclusive-ORed with the sign-extended 12-bit imm
 * into rd, syntax prints the assembly text with imm in hex, and image builds the I-type encoding.
 * Info and its "#root" shortcut build the bare operation or the same operation wrapped in an
 * instruction from the same rd, rs1 and imm arguments.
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
      super (IsaPrimitiveKind.OP, "xori", xori.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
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
      super (IsaPrimitiveKind.OP, "xori", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final Immediate imm = (Immediate)getArgument("imm", args);
      // The wrapper receives a freshly built xori, so the constructor's assertions apply on this
      // path too.
      return new instruction(new xori(rd, rs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X  rs1;
  public final Immediate imm;

  public xori(final X rd, final X  rs1, final Immediate imm) {
    assert (X.INFO.isSupported(rd));
    assert (X.INFO.isSupported(rs1));
    // imm must be exactly CARD(12); this is checked only when Java assertions are enabled.
    assert Type.CARD(12).equals(imm.getType());

    this.rd = rd;
    this.rs1 = rs1;
    this.imm = imm;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars)tempVars;
    // bigIntegerValue(false) reads imm as unsigned, so the printed value is never negative even
    // where action treats it as negative.
    return String.format("xori %s, %s, 0x%x", this.rd.syntax(vars), this.rs1.syntax(vars), this.imm.access().load().bigIntegerValue(false)) ;
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars)tempVars;
    // I-type layout: all twelve imm bits on top, then rs1, funct3 100, rd and opcode 0010011.
    return String.format("%12s%s100%s0010011", this.imm.access().load().toString(), this.rs1.image(vars), this.rd.image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // Bit 11 of imm becomes the sign: imm 0x00F flips only the low four bits of rs1, while imm
    // 0xFFF extends to all ones and inverts every bit of rs1.
    this.rd.access(pe, vars).store(this.rs1.access(pe, vars).load().xor(Data.signExtend(TypeDefs.XWORD, this.imm.access().load())));
  }
}
