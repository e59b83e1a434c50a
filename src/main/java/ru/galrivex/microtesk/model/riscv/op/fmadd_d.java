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
 * fmadd_d is a primitive corresponding to the FMADD.D instruction in the RISC-V ISA
 * 
 * The assembly syntax is FMADD.D RD, RS1, RS2, RS3
 * 
 * Usage examples: fmadd.d fa0, ft8, ft10, fa3
 * 
 * @see instruction
 *
 */
public final class fmadd_d extends IsaPrimitive {
  /**
   * The information about the constructor arguments. Allows the user to create this primitive using a specified arguments map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fmadd_d", fmadd_d.class, null);

      addArgument("rd", ru.galrivex.microtesk.model.riscv.mode.F.INFO);

      addArgument("rs1", ru.galrivex.microtesk.model.riscv.mode.F.INFO);

      addArgument("rs2", ru.galrivex.microtesk.model.riscv.mode.F.INFO);

      addArgument("rs3", ru.galrivex.microtesk.model.riscv.mode.F.INFO);

      // The "#root" shortcut lets fmadd_d be created already wrapped in an instruction through
      // Info_instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {

      final F rd = (F) getArgument("rd", args);

      final F rs1 = (F) getArgument("rs1", args);

      final F rs2 = (F) getArgument("rs2", args);

      final F rs3 = (F) getArgument("rs3", args);

      return new fmadd_d(rd, rs1, rs2, rs3);

    }
  }

  /* End of Info */

  /**
   * The information about the constructor arguments. Allows the user to create this primitive using a specified arguments map.
   * 
   * This class is specific for the fmadd_d primitive.
   */

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      // Registered under the name "fmadd_d", but it builds an instruction primitive rather than a
      // bare fmadd_d.
      super(IsaPrimitiveKind.OP, "fmadd_d", ru.galrivex.microtesk.model.riscv.op.instruction.class, null);

      addArgument("rd", ru.galrivex.microtesk.model.riscv.mode.F.INFO);

      addArgument("rs1", ru.galrivex.microtesk.model.riscv.mode.F.INFO);

      addArgument("rs2", ru.galrivex.microtesk.model.riscv.mode.F.INFO);

      addArgument("rs3", ru.galrivex.microtesk.model.riscv.mode.F.INFO);

    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {

      final F rd = (F) getArgument("rd", args);

      final F rs1 = (F) getArgument("rs1", args);

      final F rs2 = (F) getArgument("rs2", args);

      final F rs3 = (F) getArgument("rs3", args);

      // The operation is returned wrapped, so it can be executed as a whole instruction.
      return new instruction(new fmadd_d(rd, rs1, rs2, rs3));

    }
  }

  /* End of Info_instruction */

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  // Instance Fields

  /**
   * fmadd_d instruction has the following arguments:
   * 
   * <lu>
   * 
   * <li>Destination floating point register: RD. </li>
   * 
   * <li>First source floating point register: RS1. </li>
   * 
   * <li>Second source floating point register: RS2. </li>
   * 
   * <li>Third source floating point register: RS3. </li>
   * 
   * </lu>
   */

  public final F rd;

  public final F rs1;

  public final F rs2;

  public final F rs3;

  public fmadd_d(final F rd, final F rs1, final F rs2, final F rs3) {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;
    this.rs3 = rs3;

    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
    addArgument("rs3", rs3);
  }

  /**
   * @return String representation of this primitive according to the assembly syntax
   */
  public String syntax(final TemporaryVariables tv) {
    final TempVars tempVars = (TempVars) tv;
    return String.format("fmadd.d %s, %s, %s, %s", rd.text(tempVars), rs1.text(tempVars), rs2.text(tempVars), rs3.text(tempVars));
  }

  /**
   * @return Binary image of this primitive
   */
  @Override
  public String image(final TemporaryVariables tv) {
    final TempVars tempVars = (TempVars) tv;
    // Fields from left to right are rs3, fmt 01, rs2, rs1, the rounding-mode field and rd, then
    // opcode 1000011. The rounding-mode field is always encoded as 000 here. fmadd_s differs only
    // in fmt 00.
    return String.format("%5s01%5s%5s%3s%5s1000011", rs3.image(tempVars), rs2.image(tempVars), rs1.image(tempVars),
        Data.valueOf(Type.CARD(3), 0).toString(), rd.image(tempVars));
  }

  /**
   * Computes rs1 * rs2 + rs3 on the full 64 bits of each source, as a multiply followed by a
   * separate add. The rounding mode is not changed here.
   */
  public void action(final ProcessingElement procElem, final TemporaryVariables tv) {
    final PE pe = (PE) procElem;
    final TempVars tempVars = (TempVars) tv;

    /* tempVars.temp_fpd declared to be DOUBLE */
    tempVars.temp_fpd.access().store(Data.cast(TypeDefs.FLOAT64, rs1.access(pe, tempVars).bitField(63, 0).load())
        .multiply(Data.cast(TypeDefs.FLOAT64, rs2.access(pe, tempVars).bitField(63, 0).load()))
        .add(Data.cast(TypeDefs.FLOAT64, rs3.access(pe, tempVars).bitField(63, 0).load())));

    // rd is zeroed first, then all 64 bits are overwritten with the double result. No upper bits
    // are left for boxing, unlike fmadd_s.
    rd.access(pe, tempVars).store(Data.valueOf(Type.CARD(64), 0));

    rd.access(pe, tempVars).bitField(63, 0).store(tempVars.temp_fpd.access().bitField(63, 0).load());

    // Exception flags are processed last, only after rd already holds the result.
    new process_float_exception_flags().execute(pe, tempVars);
  }
}
