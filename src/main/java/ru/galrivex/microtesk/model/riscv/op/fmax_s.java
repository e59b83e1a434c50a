package ru.galrivex.microtesk.model.riscv.op;

import java.math.BigInteger;
import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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
import ru.galrivex.microtesk.model.riscv.mode.F;

/**
 * fmax_s is the primitive corresponding to the FMAX.S instruction of the RISC-V ISA
 * 
 * The assembly syntax is FMAX.S RD, RS1, RS2
 * 
 * Usage examples: fmax.s fa0, ft0, ft1
 * 
 * @see instruction
 *
 */

public final class fmax_s extends IsaPrimitive {
  /**
   * The information about the constructor arguments. Allows the user to create this primitive using a specified arguments map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fmax_s", fmax_s.class, null);

      addArgument("rd", ru.galrivex.microtesk.model.riscv.mode.F.INFO);

      addArgument("rs1", ru.galrivex.microtesk.model.riscv.mode.F.INFO);

      addArgument("rs2", ru.galrivex.microtesk.model.riscv.mode.F.INFO);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {

      final F rd = (F) getArgument("rd", args);

      final F rs1 = (F) getArgument("rs1", args);

      final F rs2 = (F) getArgument("rs2", args);

      return new fmax_s(rd, rs1, rs2);

    }
  }

  /* End of Info */

  /**
   * The information about the constructor arguments. Allows the user to create this primitive using a specified arguments map.
   * 
   * This class is specific for the fmax_s primitive.
   */

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fmax_s", ru.galrivex.microtesk.model.riscv.op.instruction.class, null);

      addArgument("rd", ru.galrivex.microtesk.model.riscv.mode.F.INFO);

      addArgument("rs1", ru.galrivex.microtesk.model.riscv.mode.F.INFO);

      addArgument("rs2", ru.galrivex.microtesk.model.riscv.mode.F.INFO);

    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {

      final F rd = (F) getArgument("rd", args);

      final F rs1 = (F) getArgument("rs1", args);

      final F rs2 = (F) getArgument("rs2", args);

      return new instruction(new fmax_s(rd, rs1, rs2));

    }
  }

  /* End of Info_instruction */

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  // Instance Fields

  /**
   * fmax_s instruction has the following arguments:
   * 
   * <lu>
   * 
   * <li>Destination floating point register: RD. </li>
   * 
   * <li>First source floating point register: RS1. </li>
   * 
   * <li>Second source floating point register: RS2. </li>
   * 
   * </lu>
   */

  public final F rd;

  public final F rs1;

  public final F rs2;

  public fmax_s(final F rd, final F rs1, final F rs2) {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;

    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  /**
   * @return String representation of this primitive according to the assembly syntax
   */
  public String syntax(final TemporaryVariables tv) {
    final TempVars tempVars = (TempVars) tv;
    return String.format("fmax.s %s, %s, %s", rd.text(tempVars), rs1.text(tempVars), rs2.text(tempVars));
  }

  /**
   * @return Binary image of this primitive
   */
  @Override
  public String image(final TemporaryVariables tv) {
    final TempVars tempVars = (TempVars) tv;
    // Data.valueOf(CARD(3), 1) prints as the 3-bit string 001, the max selector. funct7 0010100 is
    // the single-precision form of the group used by fmax_d.
    return String.format("0010100%5s%5s%3s%5s1010011", rs2.image(tempVars), rs1.image(tempVars),
        Data.valueOf(Type.CARD(3), 1).toString(), rd.image(tempVars));
  }

  /**
   * Differs from fmax_d by NaN-boxing the result and by switching the rounding mode around the
   * comparison.
   */
  public void action(final ProcessingElement procElem, final TemporaryVariables tv) {
    final PE pe = (PE) procElem;
    final TempVars tempVars = (TempVars) tv;

    // The current rounding mode is saved in tmp_ui3 before it is overwritten. The restore at the
    // end depends on this save happening first. Reordering them, or writing tmp_ui3 in between,
    // would leave the mode changed after the instruction.
    tempVars.tmp_ui3.access().store(Data.valueOf(Type.CARD(3), Execution.float_rounding_mode.load()));

    /*
     * temporarily set the rounding mode to 1; the saved mode is restored below
     */
    (new setSFRoundingMode(new Immediate(Data.valueOf(Type.CARD(3), 1)))).execute(pe, tempVars);

    // Sources are copied into temporaries first, so rd may alias rs1 or rs2. Only their low 32
    // bits are read.
    tempVars.temp_fps.access().store(Data.cast(TypeDefs.FLOAT32, rs1.access(pe, tempVars).bitField(31, 0).load())); // tempVars.temp_fps
                                                                                                                     // declared to be
                                                                                                                     // SINGLE
    tempVars.temp_fps2.access().store(Data.cast(TypeDefs.FLOAT32, rs2.access(pe, tempVars).bitField(31, 0).load())); // tempVars.temp_fps2
                                                                                                                      // declared to be
                                                                                                                      // SINGLE

    rd.access(pe, tempVars).store(Data.valueOf(Type.CARD(64), new BigInteger("ffffffffffffffff", 16)));

    // The test is written as rs2 < rs1, but the outcome matches fmax_d: rs1 is chosen only when it
    // is strictly greater, and ties store rs2. Only bits 31..0 are written, so the all-ones upper
    // half stored just before stays as NaN-boxing.
    if (tempVars.temp_fps2.access().load().compareTo(tempVars.temp_fps.access().load()) < 0) {
      rd.access(pe, tempVars).bitField(31, 0).store(tempVars.temp_fps.access().bitField(31, 0).load());
    } else {
      rd.access(pe, tempVars).bitField(31, 0).store(tempVars.temp_fps2.access().bitField(31, 0).load());
    }

    // Restores the saved mode before flags are processed, so the temporary mode never outlives
    // this instruction.
    Execution.float_rounding_mode.store(tempVars.tmp_ui3.access().load());

    new process_float_exception_flags().execute(pe, tempVars);
  }
}
