/*
 * Builds an OP-kind IsaPrimitiveInfoOr from three alternatives, the RR, RRR and RRRR
 * floating-point arithmetic infos, each itself an OR over concrete operations.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class MIPS64FpuArithmetic extends IsaPrimitive {
  public static final String NAME = "MIPS64FpuArithmetic";

  private MIPS64FpuArithmetic() {}

  /**
   * Reading each alternative's INFO here makes Java initialize those classes first, so none of
   * them may refer back to this field or it would see null.
   */
  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
        "MIPS64FpuArithmetic",
        MIPS64FpuArithmeticRR.INFO ,
MIPS64FpuArithmeticRRR.INFO ,
MIPS64FpuArithmeticRRRR.INFO );
}
