/*
 * Models the RISC-V jalr instruction: it jumps to rs1 plus an offset and records the old PC + 4 in
 * rd. The offset is any primitive accepted by BRANCH_OFFSET.INFO. Info builds a bare jalr and its
 * "#root" shortcut builds one wrapped in an instruction. The jr op in this package builds a jalr
 * and hands both its image and its action to it.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.BRANCH_OFFSET;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class jalr extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "jalr", jalr.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", BRANCH_OFFSET.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = getArgument("rd", args);
      final X rs1 = getArgument("rs1", args);
      final IsaPrimitive imm = getArgument("imm", args);
      return new jalr(rd, rs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "jalr", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", BRANCH_OFFSET.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = getArgument("rd", args);
      final X rs1 = getArgument("rs1", args);
      final IsaPrimitive imm = getArgument("imm", args);
      return new instruction(new jalr(rd, rs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final IsaPrimitive imm;

  public jalr(final X rd, final X rs1, final IsaPrimitive imm) {
    assert X.INFO.isSupported(rd);
    assert X.INFO.isSupported(rs1);
    assert BRANCH_OFFSET.INFO.isSupported(imm);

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
    return String.format("jalr %s, %s, %s",
      rd.text(vars),
      rs1.text(vars),
      imm.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // Fields from high to low are: the offset primitive's own image, rs1, funct3 000, rd, and
    // opcode 1100111. The widths of the offset and register fields come from their own images.
    return String.format("%s%s000%s1100111",
      imm.image(vars),
      rs1.image(vars),
      rd.image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // The offset is sign-extended to XWORD, then shifted right and back left by one, which clears
    // only its bit 0 before it is added to rs1. For example, rs1 0x1000 with offset 5 gives
    // 0x1004. The target is computed before rd is written, so an rd equal to rs1 still jumps from
    // the old rs1 value.
    final Data target = rs1.access(pe, vars).load().add(Data.signExtend(TypeDefs.XWORD, imm.access(pe, vars).load()).shiftRight(Data.valueOf(TypeDefs.XWORD, 1)).shiftLeft(Data.valueOf(TypeDefs.XWORD, 1)));
    // PC is read here, before the next line overwrites it, so rd receives the old PC + 4.
    rd.access(pe, vars).store(pe.PC.access().load().add(Data.valueOf(TypeDefs.XWORD, 4)));
    pe.PC.access().store(target);
  }
}
