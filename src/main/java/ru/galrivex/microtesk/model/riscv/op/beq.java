/*
 * Models a branch-if-equal operation that takes two X registers and an offset produced by the
 * BRANCH_OFFSET mode. Info builds the bare operation from an argument map, and its "#root"
 * shortcut Info_instruction builds it wrapped in instruction. syntax prints the three operands and
 * image delegates the bit layout to branch_image. action compares the two registers and, when they
 * match, adds the scaled offset to PC. init and decode do no work.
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
import ru.galrivex.microtesk.model.riscv.mode.BRANCH_OFFSET;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class beq extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "beq", beq.class, null);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("imm", BRANCH_OFFSET.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      X rs1_cast = (X) getArgument("rs1", args);
      X rs2_cast = (X) getArgument("rs2", args);
      // imm is a mode primitive rather than an Immediate, so action reads it through access(pe,
      // tmpvar) and not through access().
      IsaPrimitive imm_nt = (IsaPrimitive) getArgument("imm", args);
      return new beq(rs1_cast, rs2_cast, imm_nt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "beq", instruction.class, null);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("imm", BRANCH_OFFSET.INFO);
    }
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      X rs1_cast = (X) getArgument("rs1", args);
      X rs2_cast = (X) getArgument("rs2", args);
      IsaPrimitive imm_nt = (IsaPrimitive) getArgument("imm", args);
      // Takes the same arguments as Info, but the result is wrapped in instruction.
      return new instruction(new beq(rs1_cast, rs2_cast, imm_nt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X rs1;
  public final X rs2;
  public final IsaPrimitive imm;
  public beq(X rs1,X rs2,IsaPrimitive imm) {
    this.rs1 = rs1;
    this.rs2 = rs2;
    this.imm = imm;

    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars tmpvar = (TempVars) tempVars;
    return String.format("beq %s, %s, %s", (rs1).text(tmpvar), (rs2).text(tmpvar), (imm).text(tmpvar));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars tmpvar = (TempVars) tempVars;
    // branch_image receives a 3-bit zero immediate as its fourth argument. %32s left-pads the
    // result to 32 characters and never truncates it.
    return String.format("%32s", new branch_image(rs1, rs2, imm, new Immediate(Data.valueOf(Type.CARD(3), 0))).image(tmpvar));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    TempVars tmpvar = (TempVars) tempVars;

    // The loaded register values are compared with equals. When they differ, this method leaves PC
    // untouched.
    if (rs1.access(pe, tmpvar).load().equals(rs2.access(pe, tmpvar).load())) {
      // The offset is sign-extended to XWORD and shifted left by 1, so it counts halfwords. An
      // offset of 4 adds 8 bytes to PC, and -2 subtracts 4.
      pe.PC.access().store((pe.PC.access().load()).add((Data.signExtend(TypeDefs.XWORD, imm.access(pe, tmpvar).load())).shiftLeft(Data.valueOf(TypeDefs.XWORD, 1))));
    }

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
