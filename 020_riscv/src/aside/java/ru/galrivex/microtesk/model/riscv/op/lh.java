/*
 * Models the RISC-V signed halfword load. Info and Info_instruction build it from named arguments,
 * either bare or wrapped in an instruction. An instance supplies assembly text, a binary image and
 * an action. The action adds the sign-extended 12-bit immediate to rs1, then reads 16 bits from
 * 32-bit memory words. The bits come from inside one word, or from two words when the address's
 * low bits are 3. The halfword is sign-extended into rd.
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

public final class lh extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "lh", lh.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
      // Lets the same arguments yield a whole instruction through Info_instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new lh(rd, rs1, imm);
    }
  }

  // Builds the operation wrapped into an instruction.
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "lh", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new instruction(new lh(rd, rs1, imm));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final X rs1;
  public final Immediate imm;

  /**
   * The assertions check argument kinds only when assertions are enabled. The names passed to
   * addArgument match those declared in Info.
   */
  public lh(final X rd, final X rs1, final Immediate imm) {
    assert X.INFO.isSupported(rd);
    assert X.INFO.isSupported(rs1);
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
    return
        String.format(
            "lh %s, 0x%x(%s)",
            rd.syntax(vars),
            imm.access().load().bigIntegerValue(false),
            rs1.syntax(vars));
  }

  /**
   * Uses the same I-type field order as the other loads, with funct3 001. The %5s conversions
   * right-align each register image in five columns.
   */
  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    return
        String.format(
            "%12s%5s001%5s0000011",
            imm.access().load().toString(),
            rs1.image(vars),
            rd.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // The byte address is rs1 plus the immediate sign-extended to XWORD.
    vars.tmp_address.access().store(
        rs1.access(pe, vars).load().add(Data.signExtend(TypeDefs.XWORD, imm.access().load())));
    // With low bits 0, 1 or 2, both bytes sit in one word. Only low bits 3 straddle into the next
    // word.
    if (!vars.tmp_address.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2), 3))) {
      // The bit offset is the byte position times 8, giving 0, 8 or 16. The 5-bit type holds up to
      // 31, which covers offset+15.
      vars.tmp_bit_offset.access().store(
          Data.zeroExtend(Type.CARD(5), vars.tmp_address.access().bitField(1, 0).load()).
          multiply(Data.valueOf(Type.CARD(5), 8)));
      // Reads bits offset+15..offset of word address>>2. For example, address 0x102 gives word
      // 0x40 and offset 16, so bits 31..16 are read.
      vars.tmp_half.access().store(
          pe.MEM.access(vars.tmp_address.access().load().shiftRight(Data.
              valueOf(TypeDefs.XWORD, 2))).bitField(vars.tmp_bit_offset.access().load().
          add(Data.valueOf(Type.CARD(5), 15)), vars.tmp_bit_offset.access().load()).load());
    } else {
      // When the address ends in 3, the top byte of this word becomes the low half and byte 0 of
      // the next word becomes the high half. For example, 0x103 uses MEM[0x40] bits 31..24 and
      // MEM[0x41] bits 7..0.
      vars.tmp_half.access().store(Location.concat(
          pe.MEM.access(vars.tmp_address.access().load().
              shiftRight(Data.valueOf(TypeDefs.XWORD, 2)).add(Data.valueOf(TypeDefs.XWORD, 1)))
              .bitField(7, 0),
          pe.MEM.access(vars.tmp_address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD,
              2))).bitField(31, 24)));
    }
    // Sign extension copies bit 15 upward, so a halfword of 0x8000 loads as a negative number.
    rd.access(pe, vars).store(Data.signExtend(TypeDefs.XWORD, vars.tmp_half.access().load()));
  }
}
