/*
 * Models set-less-than over registers, comparing both loaded values directly with no cast to XINT
 * as slt applies: rd gets 1 when rs1 is below rs2 and 0 otherwise. Info builds the op from a map
 * keyed "rd", "rs1" and "rs2", and Info_instruction, reached through the "#root" shortcut, wraps
 * it in an instruction. syntax prints the three register texts, image builds the binary string and
 * action updates rd.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class sltu extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sltu", sltu.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);

      return new sltu(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sltu", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }

    /**
     * These are the same lookups as Info.create, and only the instruction wrapper differs, so both
     * must stay in step with the constructor's argument names.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);

      return new instruction(new sltu(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final X rs2;

  /**
   * Operand order rd, rs1, rs2 matches both factories, and each operand is registered under the
   * same name it is looked up by.
   */
  public sltu(X rd, X rs1, X rs2) {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  public String syntax(TemporaryVariables tv) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tv;
    return String.format("sltu %s, %s, %s", rd.text(tvs), rs1.text(tvs), rs2.text(tvs));
  }

  @Override
  public String image(TemporaryVariables tv) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tv;
    // The layout is the same as slt except for the 3-bit constant, so the two ops' images differ
    // only there.
    return String.format("0000000%s%s011%s0110011", rs2.image(tvs), rs1.image(tvs), rd.image(tvs));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tv) {
    final PE pe = (PE) procElem;
    final TempVars tvs = (TempVars) tv;

    // For example, rs1 = 2 and rs2 = 2 give compareTo 0, so the strict test fails and rd gets 0.
    // With rs1 = 1, rd gets 1.
    if (rs1.access(pe, tvs).load().compareTo(rs2.access(pe, tvs).load()) < 0) {
      rd.access(pe, tvs).store(Data.valueOf(TypeDefs.XWORD, 1));
    } else {
      rd.access(pe, tvs).store(Data.valueOf(TypeDefs.XWORD, 0));
    }
  }

  @Override
  public void init(TemporaryVariables tv) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tv;
  }

  public void decode(TemporaryVariables tv) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tv;
  }
}
