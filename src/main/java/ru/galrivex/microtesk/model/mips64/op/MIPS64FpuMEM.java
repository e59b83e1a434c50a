/*
 * Joins two alternatives, ldc1.INFO and ldxc1.INFO, into one OP-kind IsaPrimitiveInfoOr.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class MIPS64FpuMEM extends IsaPrimitive {
  public static final String NAME = "MIPS64FpuMEM";

  private MIPS64FpuMEM() {}

  /**
   * MIPS64FpuOp includes this INFO as its third alternative.
   */
  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
        "MIPS64FpuMEM",
        ldc1.INFO ,
ldxc1.INFO );
}
