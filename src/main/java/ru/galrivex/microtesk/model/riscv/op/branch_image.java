/*
 * Builds the 32-character bit string shared by two-register branches. It packs the offset bits,
 * both register images, a 3-bit selector and a fixed trailing bit pattern. blt, bltu and bne
 * create it with selectors 4, 6 and 1. It prints no assembler text and its action does nothing, so
 * only image carries meaning. Unlike the branch ops, its Info registers no "#root" shortcut.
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
import ru.galrivex.microtesk.model.riscv.mode.BRANCH_OFFSET;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class branch_image extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "branch_image", branch_image.class, null);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("imm", BRANCH_OFFSET.INFO);
      // branch_index is declared with a plain CARD(3) type rather than a mode INFO, so create
      // receives it as an Immediate. Three bits allow selectors 0 through 7.
      addArgument("branch_index", Type.CARD(3));
    }
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      X rs1_cast = (X) getArgument("rs1", args);
      X rs2_cast = (X) getArgument("rs2", args);
      IsaPrimitive imm_nt = (IsaPrimitive) getArgument("imm", args);
      Immediate branch_index_cast = (Immediate) getArgument("branch_index", args);
      return new branch_image(rs1_cast, rs2_cast, imm_nt, branch_index_cast);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X rs1;
  public final X rs2;
  public final IsaPrimitive imm;
  public final Immediate branch_index;
  public branch_image(X rs1,X rs2,IsaPrimitive imm,Immediate branch_index) {
    this.rs1 = rs1;
    this.rs2 = rs2;
    this.imm = imm;
    this.branch_index = branch_index;

    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
    addArgument("imm", imm);
    addArgument("branch_index", branch_index);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars tmpvar = (TempVars) tempVars;
    // Returns an empty string; the branch ops print their own syntax and use this class only for
    // image.
    return String.format("");
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars tmpvar = (TempVars) tempVars;
    // Field order: offset bit 11, offset bits 9..4, rs2, rs1, selector, offset bits 3..0, offset
    // bit 10, then the literal 1100011. The widths 1+6+5+5+3+4+1+7 add up to 32. Each width is
    // only a minimum, so shorter text gets leading spaces and longer text widens the result. Bits
    // are read from the offset as stored, with no shift applied.
    return String.format("%1s%6s%5s%5s%3s%4s%1s1100011", imm.access(pe, tmpvar).bitField(11, 11).load().toString(), imm.access(pe, tmpvar).bitField(9, 4).load().toString(), rs2.image(tmpvar), rs1.image(tmpvar), branch_index.access().load().toString(), imm.access(pe, tmpvar).bitField(3, 0).load().toString(), imm.access(pe, tmpvar).bitField(10, 10).load().toString());
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    TempVars tmpvar = (TempVars) tempVars;

  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars tmpvar = (TempVars) tempVars;

  }

  @Override
  public void decode(TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars tmpvar = (TempVars) tempVars;

  }
}
