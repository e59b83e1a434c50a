/*
 * Models the RISC-V fle.d instruction, which compares two double-precision values held in F
 * registers and writes 1 or 0 into the integer register rd. Info declares the three operands and
 * builds the op from an argument map, and Info_instruction builds the same op wrapped in an
 * instruction. syntax and image produce assembly text and the binary encoding. action does the
 * comparison, then either raises an invalid-operation exception for NaN inputs or passes flag
 * handling to process_float_exception_flags.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fle_d extends IsaPrimitive {
  /**
   * The operand names registered here must match the keys that create reads back from the map, and
   * the "#root" shortcut links this description to Info_instruction.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fle_d", fle_d.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);

      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final F rs1 = (F) getArgument("rs1", args);
      final F rs2 = (F) getArgument("rs2", args);
      return new fle_d(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fle_d", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final F rs1 = (F) getArgument("rs1", args);
      final F rs2 = (F) getArgument("rs2", args);
      return new instruction(new fle_d(rd, rs1, rs2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final F rs1;
  public final F rs2;

  public fle_d(
    final X rd,
    final F rs1,
    final F rs2
    ) {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;

    // Operands are registered under the same names Info declares, so generic code can look them up
    // by name.
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    return String.format("fle.d %s, %s, %s", rd.text(vars__), rs1.text(vars__), rs2.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    // Encoding fields in order are funct7 1010001 (double precision), rs2, rs1, funct3 000
    // (selects less-or-equal), rd and opcode 1010011.
    return String.format("1010001%5s%5s%3s%5s1010011", rs2.image(vars__), rs1.image(vars__), "000", rd.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    // Both sources are taken from bits 63..0 and stored as FLOAT64 temporaries, so the compare and
    // the NaN test below read the same values.
    vars__.temp_fpd.access().store(Data.cast(TypeDefs.FLOAT64, rs1.access(pe__, vars__).bitField(63, 0).load()));
    vars__.temp_fpd2.access().store(Data.cast(TypeDefs.FLOAT64, rs2.access(pe__, vars__).bitField(63, 0).load()));
    // rd is cleared first so it stays 0 when the compare fails; for rs1 = 2.0 and rs2 = 1.0,
    // nothing else writes it.
    rd.access(pe__, vars__).store(Data.valueOf(TypeDefs.XWORD, 0));
    // This is a less-or-equal test: with rs1 = 1.0 and rs2 = 1.0, compareTo gives 0 and rd becomes
    // 1.
    if ((vars__.temp_fpd.access().load().compareTo(vars__.temp_fpd2.access().load()) <= 0)) {
      rd.access(pe__, vars__).store(Data.valueOf(TypeDefs.XWORD, 1));
    }
    // The NaN test runs after the compare and overrides it, so any NaN operand leaves rd = 0. It
    // also sets bit 4 (the invalid-operation flag in the RISC-V fflags layout) in both flag
    // registers and calls Execution.exception.
    if (((vars__.temp_fpd.access().load().isNan()) || (vars__.temp_fpd2.access().load().isNan()))) {
      rd.access(pe__, vars__).store(Data.valueOf(TypeDefs.XWORD, 0));
      pe__.FFLAGS_EXCEP.access().bitField(4, 4).store(Data.valueOf(Type.CARD(1), 1));
      pe__.FCSR_EXCEP.access().bitField(4, 4).store(Data.valueOf(Type.CARD(1), 1));
      Execution.exception("Invalid Operation");
    } else {
      new process_float_exception_flags().execute(pe__, vars__);
    }
  }
}
