/*
 * Models the double-precision equality compare. syntax prints the assembly text, image builds the
 * 32-bit encoding string, and action compares two FP registers and writes 1 or 0 into an integer
 * register. Both operands are first staged in temp_fpd and temp_fpd2 as FLOAT64 values, and every
 * later test reads those temporaries rather than the registers. Once rd is written, a signaling
 * NaN operand sets the NV bits and raises an exception; otherwise the shared flag-processing op
 * runs instead.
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
 * Floating Point does equals compare (double precision).
 * 
 * <p> Sets <i>rd</i> to <b>1</b> if <i>rs1</i> is equal to <i>rs2</i> <i>rd</i> to <b>0</b>
 *     otherwise.</p>
 */
public final class feq_d extends IsaPrimitive {
  public final X rd;
  public final F rs1, rs2;

  /**
   * Declares the three operands by name and kind. create looks each one up in the map and casts
   * it, so an argument of a different kind fails with a ClassCastException.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {

    Info() {
      super(IsaPrimitiveKind.OP, "feq_d", feq_d.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);
      // Registering Info_instruction under "#root" lets the same three arguments also build this
      // op already wrapped as a complete instruction.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final X rd = (X) getArgument("rd", arguments);
      final F rs1 = (F) getArgument("rs1", arguments);
      final F rs2 = (F) getArgument("rs2", arguments);
      return new feq_d(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {

    Info_instruction() {
      super(IsaPrimitiveKind.OP, "feq_d", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final X rd = (X) getArgument("rd", arguments);
      final F rs1 = (F) getArgument("rs1", arguments);
      final F rs2 = (F) getArgument("rs2", arguments);
      return new instruction(new feq_d(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Each operand is kept in a field for syntax, image and action, and is also registered under the
   * same name Info declares for it.
   */
  public feq_d(final X rd, final F rs1, final F rs2) {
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
    return String.format("feq.d %s, %s, %s",
        rd.text(tempVars),
        rs1.text(tempVars), 
        rs2.text(tempVars));
  }

  @Override
  public String image(final TemporaryVariables tv) {
    final TempVars tempVars = (TempVars) tv;
    // Fields from left to right are funct7 "1010001", rs2, rs1, funct3 "010", rd and opcode
    // "1010011", giving 7+5+5+3+5+7 = 32 bits. %5s pads a short image with spaces, not zeros, so
    // each register image must already be five characters long.
    return String.format("1010001%5s%5s%3s%5s1010011",
        rs2.image(tempVars),
        rs1.image(tempVars),"010",
        rd.image(tempVars));
  }

  @Override
  public void action(ProcessingElement pe, TemporaryVariables tv) {
    final PE peCast = (PE) pe;
    final TempVars tempVars = (TempVars) tv;

    // Only bits 63..0 of each F register are cast to FLOAT64. The two temporaries set here feed
    // the NaN, equality and signaling-NaN tests that follow.
    tempVars.temp_fpd.access().store(Data.cast(TypeDefs.FLOAT64, rs1.access(peCast, tempVars).bitField(63, 0).load()));
    tempVars.temp_fpd2.access().store(Data.cast(TypeDefs.FLOAT64, rs2.access(peCast, tempVars).bitField(63, 0).load()));
    // 0 is the default result and stays in rd whenever neither branch below stores 1, for example
    // when the operands differ.
    rd.access(peCast, tempVars).store(Data.valueOf(TypeDefs.XWORD, 0));
    // When both operands are NaN, rd stays 0. For rs1 = rs2 = 2.0 the code instead reaches the
    // equals test below and writes rd = 1.
    if ((tempVars.temp_fpd.access().load().isNan()) && (tempVars.temp_fpd2.access().load().isNan())){
      rd.access(peCast, tempVars).store(Data.valueOf(TypeDefs.XWORD, 0));
    }
    else {
      if (tempVars.temp_fpd.access().load().equals(tempVars.temp_fpd2.access().load())){
        rd.access(peCast, tempVars).store(Data.valueOf(TypeDefs.XWORD, 1));
      } 
    }

    // throw exception if either of them is SNAN
    if ((tempVars.temp_fpd.access().load().isSignalingNan()) || (tempVars.temp_fpd2.access().load().isSignalingNan())){
      // This branch is taken when either operand is a signaling NaN. rd is already written, and NV
      // (bit 4) is set in both FFLAGS_EXCEP and FCSR_EXCEP before Execution.exception is called.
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
