/*
 * Models the RISC-V load-doubleword operation for the test generator. The nested Info classes
 * declare its arguments and build it from a name-to-primitive map, either as a bare op or wrapped
 * in an instruction. An instance renders assembly text, renders a binary image and executes the
 * load. Execution computes a byte address into shared temporaries, splices 64 bits out of 32-bit
 * memory words by one of four paths chosen by the address's low two bits, and writes the
 * sign-extended result to rd.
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

public final class ld extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ld", ld.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
      // Registers Info_instruction under "#root", so the same three arguments can also produce a
      // complete instruction, not only the bare op.
      addShortcut(new Info_instruction(), "#root");
    }

    /**
     * Fetches each argument by the name declared above and casts it, so a primitive of another
     * kind under that name fails with ClassCastException.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new ld(rd, rs1, imm);
    }
  }

  // Builds the operation wrapped into an instruction.
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "ld", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new instruction(new ld(rd, rs1, imm));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final X rs1;
  public final Immediate imm;

  /**
   * The asserts run only when assertions are enabled. addArgument exposes the fields to the
   * IsaPrimitive base under the same names Info declares.
   */
  public ld(final X rd, final X rs1, final Immediate imm) {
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

  /**
   * The offset is formatted in hex from bigIntegerValue(false), and the base register is placed in
   * parentheses after it.
   */
  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    return
        String.format(
            "ld %s, 0x%x(%s)",
            rd.syntax(vars),
            imm.access().load().bigIntegerValue(false),
            rs1.syntax(vars));
  }

  /**
   * Fields run from most to least significant: 12-bit immediate, rs1, funct3 011, rd, then the
   * load opcode 0000011.
   */
  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    return
        String.format(
            "%12s%s011%s0000011",
            imm.access().load().toString(),
            rs1.image(vars),
            rd.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // The effective address is rs1 plus the immediate sign-extended to XWORD, so an immediate
    // field of 0xfff subtracts one from rs1.
    vars.tmp_address.access().store(
        rs1.access(pe, vars).load().add(Data.signExtend(TypeDefs.XWORD, imm.access().load())));
    // The word index into MEM drops the two byte bits; for example, address 0x105 gives index 0x41
    // with low bits 01.
    vars.tmp_index.access().store(
        vars.tmp_address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2)));
    // Every branch splices exactly 64 bits, listing the highest-indexed word first. When the low
    // bits are 00, two whole words suffice.
    if (vars.tmp_address.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2), 0))) {
      vars.tmp_dword.access().store(Location.concat(
          pe.MEM.access(vars.tmp_index.access().load().add(Data.valueOf(TypeDefs.XWORD, 1))),
          pe.MEM.access(vars.tmp_index.access().load())));
    } else if (vars.tmp_address.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2),
        1))) {
      // Low bits 01: takes 8 bits of word index+2, all 32 bits of index+1 and bits 31..8 of index,
      // so 8+32+24 = 64. Address 0x105 reads MEM[0x43], MEM[0x42] and MEM[0x41].
      vars.tmp_dword.access().store(Location.concat(
          pe.MEM.access(vars.tmp_index.access().load().add(Data.valueOf(TypeDefs.XWORD, 2)))
              .bitField(7, 0),
          pe.MEM.access(vars.tmp_index.access().load().add(Data.valueOf(TypeDefs.XWORD, 1))),
          pe.MEM.access(vars.tmp_index.access().load()).bitField(31, 8)));
    } else if (vars.tmp_address.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2),
        2))) {
      // Low bits 10: takes 16 bits from each end word plus the whole middle word, 16+32+16 = 64.
      vars.tmp_dword.access().store(Location.concat(
          pe.MEM.access(vars.tmp_index.access().load().add(Data.valueOf(TypeDefs.XWORD, 2)))
              .bitField(15, 0),
          pe.MEM.access(vars.tmp_index.access().load().add(Data.valueOf(TypeDefs.XWORD, 1))),
          pe.MEM.access(vars.tmp_index.access().load()).bitField(31, 16)));
    } else {
      // Only low bits 11 reach this branch: 24 bits of the third word, the middle word and the top
      // byte of the first word.
      vars.tmp_dword.access().store(Location.concat(
          pe.MEM.access(vars.tmp_index.access().load().add(Data.valueOf(TypeDefs.XWORD, 2)))
              .bitField(23, 0),
          pe.MEM.access(vars.tmp_index.access().load().add(Data.valueOf(TypeDefs.XWORD, 1))),
          pe.MEM.access(vars.tmp_index.access().load()).bitField(31, 24)));
    }
    // The spliced value is sign-extended to XWORD before it is stored in rd.
    rd.access(pe, vars).store(Data.signExtend(TypeDefs.XWORD, vars.tmp_dword.access().load()));
  }
}
