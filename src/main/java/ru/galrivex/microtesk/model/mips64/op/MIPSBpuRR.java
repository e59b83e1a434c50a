/*
 * Joins two alternatives, jalr2.INFO and jalr_hb2.INFO, into one OP-kind IsaPrimitiveInfoOr named
 * by the same string as NAME.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * MIPS Register-Register Jump instructions.
 */
public abstract class MIPSBpuRR extends IsaPrimitive {
  public static final String NAME = "MIPSBpuRR";

  private MIPSBpuRR() {}

  /**
   * The name literal repeats NAME, so both strings must change together to stay equal.
   */
  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
        "MIPSBpuRR",
        jalr2.INFO ,
jalr_hb2.INFO );
}
