/*
 * Joins four alternatives, jalr, jalr_hb, jr and jr_hb, into one OP-kind IsaPrimitiveInfoOr named
 * by the same string as NAME.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * MIPS Jump instructions with a register operand.
 */
public abstract class MIPSBpuR extends IsaPrimitive {
  public static final String NAME = "MIPSBpuR";

  private MIPSBpuR() {}

  /**
   * An operation missing from this argument list is not reachable through this INFO.
   */
  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
        "MIPSBpuR",
        jalr.INFO ,
jalr_hb.INFO ,
jr.INFO ,
jr_hb.INFO );
}
