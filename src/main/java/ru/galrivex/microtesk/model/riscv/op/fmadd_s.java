package ru.galrivex.microtesk.model.riscv.op;

import java.math.BigInteger;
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
 * fmadd_s is a primitive corresponding to the FMADD.S instruction in the RISC-V ISA
 * 
 * The assembly syntax is FMADD.S RD, RS1, RS2, RS3
 * 
 * Usage examples: fmadd.s fa0, ft8, ft10, fa3
 * 
 * @see instruction
 *
 */
public final class fmadd_s extends IsaPrimitive {
  /**
   * The information about the constructor arguments. Allows the user to create this primitive using a specified arguments map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fmadd_s", fmadd_s.class, null);

      addArgument("rd", ru.galrivex.microtesk.model.riscv.mode.F.INFO);

      addArgument("rs1", ru.galrivex.microtesk.model.riscv.mode.F.INFO);

      addArgument("rs2", ru.galrivex.microtesk.model.riscv.mode.F.INFO);

      addArgument("rs3", ru.galrivex.microtesk.model.riscv.mode.F.INFO);

      // The shortcut allows direct creation wrapped in an instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {

      final F rd = (F) getArgument("rd", args);

      final F rs1 = (F) getArgument("rs1", args);

      final F rs2 = (F) getArgument("rs2", args);

      final F rs3 = (F) getArgument("rs3", args);

      return new fmadd_s(rd, rs1, rs2, rs3);

    }
  }

  /* End of Info */

  /**
   * The information about the constructor arguments. Allows the user to create this primitive using a specified arguments map.
   * 
   * This class is specific for the fmadd_s primitive.
   */

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fmadd_s", ru.galrivex.microtesk.model.riscv.op.instruction.class, null);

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

      // Returns the operation wrapped in an instruction primitive.
      return new instruction(new fmadd_s(rd, rs1, rs2, rs3));

    }
  }

  /* End of Info_instruction */

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  // Instance Fields

  /**
   * fmadd_s instruction has the following arguments:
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

  public fmadd_s(final F rd, final F rs1, final F rs2, final F rs3) {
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
    return String.format("fmadd.s %s, %s, %s, %s", rd.text(tempVars), rs1.text(tempVars), rs2.text(tempVars), rs3.text(tempVars));
  }

  /**
   * @return Binary image of this primitive
   */
  @Override
  public String image(final TemporaryVariables tv) {
    final TempVars tempVars = (TempVars) tv;
    // Fields from left to right are rs3, fmt 00 for single, rs2, rs1, the rounding-mode field
    // (always 000) and rd, then opcode 1000011.
    return String.format("%5s00%5s%5s%3s%5s1000011", rs3.image(tempVars), rs2.image(tempVars), rs1.image(tempVars),
        Data.valueOf(Type.CARD(3), 0).toString(), rd.image(tempVars));
  }

  /**
   * Only bits 31..0 of each source are read. Bits 63..32 are ignored and are not checked for
   * boxing. The product and the sum are each FLOAT32 operations.
   */
  public void action(final ProcessingElement procElem, final TemporaryVariables tv) {
    final PE pe = (PE) procElem;
    final TempVars tempVars = (TempVars) tv;

    /* tempVars.temp_fps declared to be SINGLE */
    tempVars.temp_fps.access().store(Data.cast(TypeDefs.FLOAT32, rs1.access(pe, tempVars).bitField(31, 0).load())
        .multiply(Data.cast(TypeDefs.FLOAT32, rs2.access(pe, tempVars).bitField(31, 0).load()))
        .add(Data.cast(TypeDefs.FLOAT32, rs3.access(pe, tempVars).bitField(31, 0).load())));

    // The single result is NaN-boxed: all 64 bits of rd are set to ones, then only bits 31..0 take
    // the result. A result of 1.0f (0x3f800000) leaves rd = 0xffffffff3f800000.
    rd.access(pe, tempVars).store(Data.valueOf(Type.CARD(64), new BigInteger("ffffffffffffffff", 16)));

    // Only the low 32 bits are written, so the ones stored just above stay in bits 63..32.
    rd.access(pe, tempVars).bitField(31, 0).store(tempVars.temp_fps.access().bitField(31, 0).load());

    // Flags are processed after rd is fully written.
    new process_float_exception_flags().execute(pe, tempVars);
  }
}
