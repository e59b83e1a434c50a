package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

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
 * fmax_d is the primitive corresponding to the FMAX.D instruction of the RISC-V ISA
 * 
 * The assembly syntax is FMAX.D RD, RS1, RS2
 * 
 * Usage examples: fmax.d fa0, ft0, ft1
 * 
 * @see instruction
 *
 */

public final class fmax_d extends IsaPrimitive {
  /**
   * The information about the constructor arguments. Allows the user to create this primitive using a specified arguments map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fmax_d", fmax_d.class, null);

      addArgument("rd", ru.galrivex.microtesk.model.riscv.mode.F.INFO);

      addArgument("rs1", ru.galrivex.microtesk.model.riscv.mode.F.INFO);

      addArgument("rs2", ru.galrivex.microtesk.model.riscv.mode.F.INFO);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {

      final F rd = (F) getArgument("rd", args);

      final F rs1 = (F) getArgument("rs1", args);

      final F rs2 = (F) getArgument("rs2", args);

      return new fmax_d(rd, rs1, rs2);

    }
  }

  /* End of Info */

  /**
   * The information about the constructor arguments. Allows the user to create this primitive using a specified arguments map.
   * 
   * This class is specific for the fmax_d primitive.
   */

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fmax_d", ru.galrivex.microtesk.model.riscv.op.instruction.class, null);

      addArgument("rd", ru.galrivex.microtesk.model.riscv.mode.F.INFO);

      addArgument("rs1", ru.galrivex.microtesk.model.riscv.mode.F.INFO);

      addArgument("rs2", ru.galrivex.microtesk.model.riscv.mode.F.INFO);

    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {

      final F rd = (F) getArgument("rd", args);

      final F rs1 = (F) getArgument("rs1", args);

      final F rs2 = (F) getArgument("rs2", args);

      return new instruction(new fmax_d(rd, rs1, rs2));

    }
  }

  /* End of Info_instruction */

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  // Instance Fields

  /**
   * fmax_d instruction has the following arguments:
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

  public fmax_d(final F rd, final F rs1, final F rs2) {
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
    return String.format("fmax.d %s, %s, %s", rd.text(tempVars), rs1.text(tempVars), rs2.text(tempVars));
  }

  /**
   * @return Binary image of this primitive
   */
  @Override
  public String image(final TemporaryVariables tv) {
    final TempVars tempVars = (TempVars) tv;
    // funct7 0010101 selects the min/max group with fmt D, and funct3 001 selects max rather than
    // min. fmax_s builds the same 001 from Data.valueOf.
    return String.format("0010101%5s%5s%3s%5s1010011", rs2.image(tempVars), rs1.image(tempVars),
        "001", rd.image(tempVars));
  }

  /**
   * Both sources are copied into temporaries before rd is written, so rd may safely name the same
   * register as rs1 or rs2.
   */
  public void action(final ProcessingElement procElem, final TemporaryVariables tv) {
    final PE pe = (PE) procElem;
    final TempVars tempVars = (TempVars) tv;

    // Both operands are taken from the full 64 bits of their registers, with no boxing check. The
    // zeroing of rd that follows is fully overwritten by the 64-bit store below.
    tempVars.temp_fpd.access().store(Data.cast(TypeDefs.FLOAT64, rs1.access(pe, tempVars).bitField(63, 0).load())); // tempVars.temp_fpd
                                                                                                                     // declared to be
                                                                                                                     // DOUBLE
    tempVars.temp_fpd2.access().store(Data.cast(TypeDefs.FLOAT64, rs2.access(pe, tempVars).bitField(63, 0).load())); // tempVars.temp_fpd2
                                                                                                                      // declared to be
                                                                                                                      // DOUBLE

    rd.access(pe, tempVars).store(Data.valueOf(Type.CARD(64), 0));

    // rs1 is chosen only when it is strictly greater. On equality or any other comparison result,
    // rs2 is stored.
    if (tempVars.temp_fpd.access().load().compareTo(tempVars.temp_fpd2.access().load()) > 0) {
      rd.access(pe, tempVars).bitField(63, 0).store(tempVars.temp_fpd.access().bitField(63, 0).load());
    } else {
      rd.access(pe, tempVars).bitField(63, 0).store(tempVars.temp_fpd2.access().bitField(63, 0).load());
    }

    // Runs after rd holds the result. Unlike fmax_s, this method leaves the rounding mode
    // untouched.
    new process_float_exception_flags().execute(pe, tempVars);
  }
}
