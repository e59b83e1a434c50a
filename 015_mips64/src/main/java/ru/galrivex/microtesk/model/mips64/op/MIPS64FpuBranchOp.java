package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class MIPS64FpuBranchOp extends IsaPrimitive {
  public static final String NAME = "MIPS64FpuBranchOp";

  private MIPS64FpuBranchOp() {}

  /**
   * bc1f is the sole alternative, so this group always resolves to it.
   */
  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
        "MIPS64FpuBranchOp",
        bc1f.INFO );
}
