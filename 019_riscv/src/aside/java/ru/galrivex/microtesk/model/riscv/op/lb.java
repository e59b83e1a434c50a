/*
 * Models the RISC-V lb instruction: it loads one byte from rs1 plus the sign-extended 12-bit imm
 * and writes it, sign-extended to XWORD, into rd. Info builds a bare lb and its "#root" shortcut
 * builds one wrapped in an instruction. syntax prints "lb rd, imm(rs1)" through print_imm12.
 * action passes its intermediate values through tmp_address, then tmp_bit_offset, then tmp_byte.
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

public final class lb extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "lb", lb.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = getArgument("rd", args);
      final X rs1 = getArgument("rs1", args);
      final Immediate imm = getArgument("imm", args);
      return new lb(rd, rs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "lb", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = getArgument("rd", args);
      final X rs1 = getArgument("rs1", args);
      final Immediate imm = getArgument("imm", args);
      return new instruction(new lb(rd, rs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final Immediate imm;

  public lb(final X rd, final X rs1, final Immediate imm) {
    assert X.INFO.isSupported(rd);
    assert X.INFO.isSupported(rs1);
    // The immediate must be exactly a 12-bit unsigned type. Callers such as lb_global meet this by
    // passing a 12-bit bit field.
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
    final TempVars vars = (TempVars) tempVars;
    return String.format("lb %s, %s(%s)",
      rd.text(vars),
      new print_imm12(imm).text(vars),
      rs1.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // Fields from high to low are: imm (its loaded value's string, right-justified to 12
    // characters), rs1, funct3 000, rd, and opcode 0000011.
    return String.format("%12s%s000%s0000011",
      imm.access().load().toString(),
      rs1.image(vars),
      rd.image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // The 12-bit offset is sign-extended, so imm 0xFFF subtracts 1 from rs1 and 0x7FF adds 2047.
    vars.tmp_address.access().store(rs1.access(pe, vars).load().add(Data.signExtend(TypeDefs.XWORD, imm.access().load())));
    // The low two address bits pick the byte within a word, and multiplying by 8 gives bit offset
    // 0, 8, 16 or 24. Five bits are enough because the highest bit read, 24 + 7 = 31, still fits.
    vars.tmp_bit_offset.access().store(Data.zeroExtend(Type.CARD(5), vars.tmp_address.access().bitField(1, 0).load()).multiply(Data.valueOf(Type.CARD(5), 8)));
    // MEM is indexed by address >> 2, so each element holds four bytes, with byte 0 at bits 7..0.
    // For example, address 0x1006 reads element 0x401, bits 23..16.
    vars.tmp_byte.access().store(pe.MEM.access(vars.tmp_address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2))).bitField(vars.tmp_bit_offset.access().load().add(Data.valueOf(Type.CARD(5), 7)), vars.tmp_bit_offset.access().load()).load());
    // Sign extension makes a byte of 0x80 arrive in rd as -128.
    rd.access(pe, vars).store(Data.signExtend(TypeDefs.XWORD, vars.tmp_byte.access().load()));
  }
}
