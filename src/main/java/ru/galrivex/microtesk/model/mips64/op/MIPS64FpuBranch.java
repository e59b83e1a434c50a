/*
 * Joins two alternatives, MIPS64FpuBranchCond.INFO and MIPS64FpuBranchOp.INFO, into one OP-kind
 * IsaPrimitiveInfoOr; both are themselves ORs.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class MIPS64FpuBranch extends IsaPrimitive {
  public static final String NAME = "MIPS64FpuBranch";

  private MIPS64FpuBranch() {}

  /**
   * MIPS64FpuOp lists this INFO, so it sits one level below that root.
   */
  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
        "MIPS64FpuBranch",
        MIPS64FpuBranchCond.INFO ,
MIPS64FpuBranchOp.INFO );
}
