/*
 * Models bne, a branch taken when two registers hold different values. syntax prints rs1, rs2 and
 * the offset. image first initialises the offset, then has branch_image build the encoding with a
 * 3-bit selector of 1. action compares the two loaded register values and, when they differ, adds
 * the doubled, sign-extended offset to PC. bnez reuses this class by passing register index 0 as
 * rs2, so changes here also change bnez.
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
import ru.galrivex.microtesk.model.riscv.mode.BRANCH_OFFSET_M2;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class bne extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bne", bne.class, null);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      // The offset uses BRANCH_OFFSET_M2, the same mode bltz and bnez accept, so they can pass
      // their offset straight through to a branch class.
      addArgument("imm", BRANCH_OFFSET_M2.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);
      final IsaPrimitive imm = getArgument("imm", args);
      return new bne(rs1, rs2, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "bne", instruction.class, null);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("imm", BRANCH_OFFSET_M2.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);
      final IsaPrimitive imm = getArgument("imm", args);
      return new instruction(new bne(rs1, rs2, imm));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final X rs1;
  public final X rs2;
  public final IsaPrimitive imm;

  /**
   * Operands are registered as rs1, rs2, imm, which are the names the factories look up. The type
   * checks are asserts only.
   */
  public bne(final X rs1, final X rs2, final IsaPrimitive imm) {
    assert X.INFO.isSupported(rs1);
    assert X.INFO.isSupported(rs2);
    assert BRANCH_OFFSET_M2.INFO.isSupported(imm);
    this.rs1 = rs1;
    this.rs2 = rs2;
    this.imm = imm;
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
    addArgument("imm", imm);
  }

  public String syntax(TemporaryVariables temp) {
    TempVars _temp = (TempVars) temp;
    return String.format("bne %s, %s, %s", rs1.text(_temp), rs2.text(_temp), imm.text(_temp));
  }

  @Override
  public String image(TemporaryVariables temp) {
    TempVars _temp = (TempVars) temp;
    // The value 1 in a 3-bit field is the funct3 that branch_image places between rs1 and the low
    // offset bits. %32s only left-pads an image shorter than 32 characters. imm.init stores the
    // offset in jump_imm12, where branch_image reads it.
    imm.init(_temp);
    return String.format("%32s", (new branch_image(rs1, rs2,
        new Immediate(Data.valueOf(Type.CARD(3), 1)))).image(_temp));
  }

  public void action(ProcessingElement processingElement, TemporaryVariables temp) {
    PE _pe = (PE) processingElement;
    TempVars _temp = (TempVars) temp;
    // The comparison uses equals on the loaded Data of both registers, so rs1 and rs2 naming the
    // same register never branch.
    if (!(rs1.access(_pe, _temp)).load().equals((rs2.access(_pe, _temp)).load())) {
      (_pe.PC.access()).store(((_pe.PC.access()).load()).add((Data.signExtend(TypeDefs.XWORD,
          (imm.access(_pe, _temp)).load())).shiftLeft(Data.valueOf(TypeDefs.XWORD, 1))));
    }
  }
}
