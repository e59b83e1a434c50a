/*
 * Combines four alternatives, madd_fmt, msub_fmt, nmadd_fmt and nmsub_fmt, into one OP-kind
 * IsaPrimitiveInfoOr that MIPS64FpuArithmetic includes.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class MIPS64FpuArithmeticRRRR extends IsaPrimitive {
  public static final String NAME = "MIPS64FpuArithmeticRRRR";

  private MIPS64FpuArithmeticRRRR() {}

  /**
   * The constructor arguments are kind, the name repeated from NAME, then the alternatives in
   * order.
   */
  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
        "MIPS64FpuArithmeticRRRR",
        madd_fmt.INFO ,
msub_fmt.INFO ,
nmadd_fmt.INFO ,
nmsub_fmt.INFO );
}
