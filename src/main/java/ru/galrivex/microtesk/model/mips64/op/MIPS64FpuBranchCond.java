/*
 * Joins two alternatives, C_cond.INFO and C_cond2.INFO, into one OP-kind IsaPrimitiveInfoOr.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class MIPS64FpuBranchCond extends IsaPrimitive {
  public static final String NAME = "MIPS64FpuBranchCond";

  private MIPS64FpuBranchCond() {}

  /**
   * MIPS64FpuBranch includes this INFO as one of its own two alternatives.
   */
  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
        "MIPS64FpuBranchCond",
        C_cond.INFO ,
C_cond2.INFO );
}
