package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class MIPS64FpuBranchOp extends IsaPrimitive {
  public static final String NAME = "MIPS64FpuBranchOp";

  private MIPS64FpuBranchOp() {}

  /**
   * The branches on a floating-point condition code: bc1f, bc1fl, bc1t and bc1tl.
   */
  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
        "MIPS64FpuBranchOp",
        bc1f.INFO ,
bc1fl.INFO ,
bc1t.INFO ,
bc1tl.INFO );
}
