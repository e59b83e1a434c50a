/*
 * Assembles the 32-character binary image shared by conditional branches from three inputs: the
 * offset bits held in the shared jump_imm12 temporary, the images of two registers, and a 3-bit
 * branch selector. It has no shortcut and no assembly text of its own, so it is only useful when a
 * branch class builds it. A caller must set jump_imm12 before asking for the image, as bne does by
 * calling imm.init first. The fixed trailing opcode bits are identical for every selector value.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class branch_image extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "branch_image", branch_image.class, null);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("branch_index", Type.CARD(3));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);
      final Immediate branch_index = (Immediate) getArgument("branch_index", args);
      return new branch_image(rs1, rs2, branch_index);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final X rs1;
  public final X rs2;
  public final Immediate branch_index;

  public branch_image(final X rs1, final X rs2, final Immediate branch_index) {
    assert X.INFO.isSupported(rs1);
    assert X.INFO.isSupported(rs2);
    // Only a CARD(3) selector is accepted, and only when assertions are enabled, so values range
    // from 0 to 7. bne passes 1.
    assert Type.CARD(3).equals(branch_index.getType());
    this.rs1 = rs1;
    this.rs2 = rs2;
    this.branch_index = branch_index;
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
    addArgument("branch_index", branch_index);
  }

  public String syntax(TemporaryVariables temp) {
    TempVars _temp = (TempVars) temp;
    // Returns an empty string, so this primitive adds no assembly text of its own.
    return String.format("");
  }

  @Override
  public String image(TemporaryVariables temp) {
    TempVars _temp = (TempVars) temp;
    // Fields are laid out as offset bit 11, offset bits 9..4, rs2, rs1, the selector, offset bits
    // 3..0, offset bit 10, then the fixed opcode bits. The widths are 1+6+5+5+3+4+1 = 25, which
    // with the 7 opcode bits gives 32 when every field fills its width. Each %Ns only pads a
    // shorter string on the left with spaces.
    return String.format("%1s%6s%5s%5s%3s%4s%1s1100011",
        ((_temp.jump_imm12.access()).bitField(11, 11)).load().toString(),
        ((_temp.jump_imm12.access()).bitField(9, 4)).load().toString(), rs2.image(_temp),
        rs1.image(_temp), (branch_index.access()).load().toString(),
        ((_temp.jump_imm12.access()).bitField(3, 0)).load().toString(),
        ((_temp.jump_imm12.access()).bitField(10, 10)).load().toString());
  }

  public void action(ProcessingElement processingElement, TemporaryVariables temp) {
    PE _pe = (PE) processingElement;
    TempVars _temp = (TempVars) temp;
  }
}
