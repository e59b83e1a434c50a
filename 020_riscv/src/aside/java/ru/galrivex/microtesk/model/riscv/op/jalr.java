/*
 * Models a register-indirect jump that saves a return address. action sign-extends the 12-bit
 * immediate and adds it to rs1, writes PC+4 into rd, and sets PC to the sum with bit 0 cleared.
 * Two descriptors build it from named arguments: one as a bare operation, the other (registered as
 * the "#root" shortcut) wrapped in an instruction. syntax and image render the same three operands
 * as assembly text and as a 32-bit I-type bit string.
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

public final class jalr extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "jalr", jalr.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
      // Registers Info_instruction as the "#root" shortcut, so the same three named arguments can
      // also yield a jalr already wrapped in an instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      
      return new jalr(rd, rs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "jalr", instruction.class, null);
  
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      
      return new instruction(new jalr(rd, rs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  // rd =PC+4; PC=(rs1+sign-extend(imm))>>1<<1
 
  public final X rd;
  public final X rs1;
  public final Immediate imm;

  /**
   * These checks run only when assertions are enabled, and the immediate must be exactly a 12-bit
   * CARD. addArgument registers each operand under the names the descriptors pass to getArgument.
   */
  public jalr(final X rd, final X rs1, final Immediate imm) {
    assert X.INFO.isSupported(rd);
    assert X.INFO.isSupported(rs1);
    assert Type.CARD(12).equals(imm.getType());

    this.rd = rd;
    this.rs1 = rs1;
    this.imm = imm;

    addArgument("rd",rd);
    addArgument("rs1",rs1);
    addArgument("imm",imm);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars tv = (TempVars) tempVars;

    return String.format(
       "jalr %s, %s, 0x%x", rd.syntax(tv), rs1.syntax(tv), imm.access().load().bigIntegerValue(false)
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars tv = (TempVars) tempVars;

    // Fields from left to right are imm[11:0], rs1, funct3 000, rd and opcode 1100111, which is
    // the RISC-V I-type layout.
    return String.format(
        "%12s%s000%s1100111", imm.access().load().toString(), rs1.image(tv), rd.image(tv)
    );
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) tempVars;

    // The target is read from rs1 before rd is written, so jalr x1, x1, 0 still jumps to the old
    // x1. For example, rs1 0x1000 with imm 0xFFC gives 0x1000 + (-4) = 0xFFC.
    final Data target = (rs1.access(pe,tv).load()).add(
            Data.signExtend(TypeDefs.XWORD,imm.access().load()));
    rd.access(pe, tv).store((pe.PC.access().load()).add(Data.valueOf(TypeDefs.XWORD,4)));
    // Shifting right and then left by one clears bit 0, so a target of 0x1005 becomes 0x1004.
    pe.PC.access().store(target.shiftRight(
            Data.valueOf(TypeDefs.XWORD,1)).shiftLeft(Data.valueOf(TypeDefs.XWORD,1)));
  }
}
