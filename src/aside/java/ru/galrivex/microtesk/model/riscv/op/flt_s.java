/*
 * Models the RISC-V flt.s instruction, a strict less-than compare of two single-precision
 * F-register values that writes 1 or 0 into integer register rd. Info declares the operands and
 * builds the op, and Info_instruction wraps it in an instruction. syntax and image render text and
 * encoding. action compares, then signals an invalid operation for NaN inputs or otherwise calls
 * process_float_exception_flags.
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

public final class flt_s extends IsaPrimitive {
  /**
   * The names registered here are the keys create uses, and "#root" links the shortcut to
   * Info_instruction.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "flt_s", flt_s.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);

      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final F rs1 = (F) getArgument("rs1", args);
      final F rs2 = (F) getArgument("rs2", args);
      return new flt_s(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "flt_s", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final F rs1 = (F) getArgument("rs1", args);
      final F rs2 = (F) getArgument("rs2", args);
      return new instruction(new flt_s(rd, rs1, rs2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final F rs1;
  public final F rs2;

  public flt_s(
    final X rd,
    final F rs1,
    final F rs2
    ) {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;

    // Operands are registered under Info's names so they can be looked up by name.
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    return String.format("flt.s %s, %s, %s", rd.text(vars__), rs1.text(vars__), rs2.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    // Encoding fields are funct7 1010000 (single precision), rs2, rs1, funct3 001 (strict
    // less-than), rd and opcode 1010011.
    return String.format("1010000%5s%5s%3s%5s1010011", rs2.image(vars__), rs1.image(vars__), "001", rd.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    // rd is cleared first, so a failed compare leaves 0 without another store.
    rd.access(pe__, vars__).store(Data.valueOf(TypeDefs.XWORD, 0));
    // Only bits 31..0 of each source are kept, as FLOAT32 temporaries read by both tests.
    vars__.temp_fps.access().store(Data.cast(TypeDefs.FLOAT32, rs1.access(pe__, vars__).bitField(31, 0).load()));
    vars__.temp_fps2.access().store(Data.cast(TypeDefs.FLOAT32, rs2.access(pe__, vars__).bitField(31, 0).load()));
    // Strict comparison: 0.5 against 1.0 sets rd = 1, while equal operands give compareTo 0 and
    // leave rd at 0.
    if ((vars__.temp_fps.access().load().compareTo(vars__.temp_fps2.access().load()) < 0)) {
      rd.access(pe__, vars__).store(Data.valueOf(TypeDefs.XWORD, 1));
    }
    // NaN is checked last, so it overrides the compare result: rd becomes 0, bit 4 (the RISC-V
    // invalid-operation flag) is set in both flag registers, and Execution.exception is raised.
    if (((vars__.temp_fps.access().load().isNan()) || (vars__.temp_fps2.access().load().isNan()))) {
      rd.access(pe__, vars__).store(Data.valueOf(TypeDefs.XWORD, 0));
      pe__.FFLAGS_EXCEP.access().bitField(4, 4).store(Data.valueOf(Type.CARD(1), 1));
      pe__.FCSR_EXCEP.access().bitField(4, 4).store(Data.valueOf(Type.CARD(1), 1));
      Execution.exception("Invalid Operation");
    } else {
      new process_float_exception_flags().execute(pe__, vars__);
    }
  }
}
