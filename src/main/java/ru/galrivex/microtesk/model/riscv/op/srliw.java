/*
 * Models a RISC-V word-sized shift-right-immediate operation with a destination register, a source
 * register and a five-bit unsigned shift amount. The nested Info builds instances from a
 * name-keyed argument map. Its "#root" shortcut uses Info_instruction, which wraps the same
 * operation in an instruction. Each instance keeps its operands and registers them under the names
 * Info declares. syntax and image render assembly text and a binary encoding, and action applies
 * the shift to a processing element.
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

public final class srliw extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "srliw", srliw.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(5));
      // The "#root" shortcut lets this operation be built directly as a complete instruction
      // through Info_instruction, which declares the same three arguments.
      addShortcut(new Info_instruction(), "#root");
    }

    /**
     * Arguments are looked up by the names declared above and cast to their operand types; a
     * non-null entry of another kind fails with a ClassCastException.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new srliw(rd, rs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "srliw", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(5));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new instruction(new srliw(rd, rs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final Immediate imm;

  public srliw(final X rd, final X rs1, final Immediate imm) {
    this.rd = rd;
    this.rs1 = rs1;
    this.imm = imm;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("imm", imm);
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    // The immediate prints in hexadecimal, so a shift of 12 reads 0xc.
    return String.format("srliw %s, %s, 0x%x",
                         rd.text(vars__), rs1.text(vars__), imm.access().load().bigIntegerValue(false));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    // Fields run from the most significant bit: seven zero bits, the immediate right-aligned in a
    // five-character field, rs1, funct3 101, rd and opcode 0011011.
    return String.format("0000000%5s%s101%s0011011",
                         imm.access().load().toString(), rs1.image(vars__), rd.image(vars__));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    // Only bits 31..0 of rs1 are shifted, and the shift amount is first zero-extended to WORD. The
    // result is then sign-extended from bit 31 to XWORD. For example, a low word of 0x40000000
    // shifted by 1 stores 0x20000000, while 0x80000000 shifted by 0 keeps bit 31 set and fills the
    // upper half with ones.
    rd.access(pe__, vars__).store(
          Data.signExtend(TypeDefs.XWORD, rs1.access(pe__, vars__).bitField(31,0).load().shiftRight(
          Data.zeroExtend(TypeDefs.WORD, imm.access().load())))
    );
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }

  /**
   * No fields are decoded here; every operand is fixed by the constructor.
   */
  public void decode(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
}
