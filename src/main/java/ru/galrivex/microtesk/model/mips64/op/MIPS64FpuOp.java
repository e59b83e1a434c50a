/*
 * Roots the floating-point tree: an OP-kind IsaPrimitiveInfoOr over five alternatives, each an OR
 * declared in this package that in turn lists concrete operations or further ORs.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class MIPS64FpuOp extends IsaPrimitive {
  public static final String NAME = "MIPS64FpuOp";

  private MIPS64FpuOp() {}

  /**
   * Initializing this field initializes the whole floating-point tree below it, since each
   * alternative's INFO is read here.
   */
  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
        "MIPS64FpuOp",
        MIPS64FpuArithmetic.INFO ,
MIPS64FpuBranch.INFO ,
MIPS64FpuMEM.INFO ,
MIPS64FpuMove.INFO ,
MIPS64FpuConvert.INFO );
}
