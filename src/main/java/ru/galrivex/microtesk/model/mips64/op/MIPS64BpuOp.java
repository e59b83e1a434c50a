/*
 * Publishes one static OP-kind IsaPrimitiveInfoOr, named by the same string as NAME, whose only
 * alternative is MipsBpuOp.INFO.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * Branches Unit Instructions of the MIPS architecture.
 */
public abstract class MIPS64BpuOp extends IsaPrimitive {
  public static final String NAME = "MIPS64BpuOp";

  private MIPS64BpuOp() {}

  /**
   * The name literal repeats NAME, so a rename has to change both strings to keep them equal.
   */
  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
        "MIPS64BpuOp",
        MipsBpuOp.INFO);
}
