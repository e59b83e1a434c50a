/*
 * Models the single-precision equality compare, following the same sequence as the
 * double-precision form but on 32-bit values. action clears the integer destination first, then
 * casts the low 32 bits of each FP source to FLOAT32 in temp_fps and temp_fps2, and sets the
 * destination to 1 when the values compare equal. A signaling NaN in either operand sets NV and
 * raises "Invalid Operation"; otherwise process_float_exception_flags runs. Info builds the bare
 * op, and Info_instruction, reached through the "#root" shortcut, wraps it in an instruction.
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

/**
 * Floating Point does equal to compare (single precision).
 * 
 * <p> Sets <i>rd</i> to <b>1</b> if <i>rs1</i> is equal to <i>rs2</i> <i>rd</i> to <b>0</b>
 *     otherwise.</p>
 */
public final class feq_s extends IsaPrimitive {
  public final X rd;
  public final F rs1, rs2;

  /**
   * Lists rd as an X operand and rs1 and rs2 as F operands. create fetches them by these names and
   * casts each one to its declared kind.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {

    Info() {
      super(IsaPrimitiveKind.OP, "feq_s", feq_s.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);
      // The shortcut lets callers construct the instruction-wrapped form directly from the same
      // argument map.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final X rd = (X) getArgument("rd", arguments);
      final F rs1 = (F) getArgument("rs1", arguments);
      final F rs2 = (F) getArgument("rs2", arguments);
      return new feq_s(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {

    Info_instruction() {
      super(IsaPrimitiveKind.OP, "feq_s", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final X rd = (X) getArgument("rd", arguments);
      final F rs1 = (F) getArgument("rs1", arguments);
      final F rs2 = (F) getArgument("rs2", arguments);
      return new instruction(new feq_s(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Stores the operands and registers them under the names Info uses.
   */
  public feq_s(final X rd, final F rs1, final F rs2) {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;

    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  @Override
  public String syntax(final TemporaryVariables tv) {
    final TempVars tempVars = (TempVars) tv;
    return String.format("feq.s %s, %s, %s",
        rd.text(tempVars),
        rs1.text(tempVars), 
        rs2.text(tempVars));
  }

  @Override
  public String image(final TemporaryVariables tv) {
    final TempVars tempVars = (TempVars) tv;
    // The encoding matches feq.d except for funct7 "1010000", which marks the single-precision
    // form. The fields total 7+5+5+3+5+7 = 32 bits.
    return String.format("1010000%5s%5s%3s%5s1010011",
        rs2.image(tempVars),
        rs1.image(tempVars),"010",
        rd.image(tempVars));
  }

  @Override
  public void action(ProcessingElement pe, TemporaryVariables tv) {
    final PE peCast = (PE) pe;
    final TempVars tempVars = (TempVars) tv;

    // rd starts at 0 before either operand is read. Because rd is an integer register and the
    // sources are FP registers, this write cannot change the inputs.
    rd.access(peCast, tempVars).store(Data.valueOf(TypeDefs.XWORD, 0));
    // Only bits 31..0 are read, so whatever the upper half of each 64-bit FP register holds has no
    // effect on the compare.
    tempVars.temp_fps.access().store(Data.cast(TypeDefs.FLOAT32, rs1.access(peCast, tempVars).bitField(31, 0).load()));
    tempVars.temp_fps2.access().store(Data.cast(TypeDefs.FLOAT32, rs2.access(peCast, tempVars).bitField(31, 0).load()));
    // Both operands NaN gives 0. Any other pair reaches equals, so 1.5 and 1.5 give rd = 1, while
    // 1.5 and 2.0 leave the earlier 0.
    if ((tempVars.temp_fps.access().load().isNan()) && (tempVars.temp_fps2.access().load().isNan())){
      rd.access(peCast, tempVars).store(Data.valueOf(TypeDefs.XWORD, 0));
    }
    else {
      if (tempVars.temp_fps.access().load().equals(tempVars.temp_fps2.access().load())){
        rd.access(peCast, tempVars).store(Data.valueOf(TypeDefs.XWORD, 1));
      } 
    }

    // throw exception if either of them is SNAN
    if ((tempVars.temp_fps.access().load().isSignalingNan()) || (tempVars.temp_fps2.access().load().isSignalingNan())){
      // Reached when either operand is a signaling NaN. rd is already written, and NV (bit 4)
      // is set in both FFLAGS_EXCEP and FCSR_EXCEP before Execution.exception is called.
      peCast.FFLAGS_EXCEP.access().bitField(4, 4).store(Data.valueOf(Type.CARD(1), 1)); //FFLAGS.NV
      peCast.FCSR_EXCEP.access().bitField(4, 4).store(Data.valueOf(Type.CARD(1), 1)); //FCSR.invalid

      String exc = "Invalid Operation";
      Execution.exception(exc);
    }
    else{
      (new process_float_exception_flags()).execute(peCast, tempVars);
    }
  }
}
