/*
 * Groups the logical shifted-register instructions into a single choice node. INFO is an Or-node
 * whose twenty alternatives pair each of ten mnemonics (AND, ANDS, BIC, BICS, EON, EOR, ORR, ORN,
 * MVN, TST) with a 64-bit form and a _32 form.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * Logical (shifted register) instructions.
 */
public class LogicalShiftedReg extends IsaPrimitive {
  /** The name of the current node. */
  public static final String NAME = "LogicalShiftedReg";

  static {
    // Static initializers run in textual order, so this instance is created before INFO is
    // assigned.
    new LogicalShiftedReg();
  }

  /** Information about the current class. */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME,
      new IsaPrimitiveInfo[] { and_bitwise.INFO, and_bitwise_32.INFO, ands_bitwise.INFO,
          ands_bitwise_32.INFO, bic_bitwise.INFO, bic_bitwise_32.INFO, bics_bitwise.INFO,
          bics_bitwise_32.INFO, eon_bitwise.INFO, eon_bitwise_32.INFO, eor_bitwise.INFO,
          eor_bitwise_32.INFO, orr_bitwise.INFO, orr_bitwise_32.INFO, orn_bitwise.INFO,
          orn_bitwise_32.INFO, mvn_bitwise.INFO, mvn_bitwise_32.INFO, tst_bitwise.INFO,
          tst_bitwise_32.INFO });

  /**
   * The private constructor means the static block is the only place an instance is made.
   */
  private LogicalShiftedReg() {
  };
}
