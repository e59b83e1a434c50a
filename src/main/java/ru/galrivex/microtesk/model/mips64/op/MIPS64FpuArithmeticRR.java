/*
 * Combines five alternatives, abs_fmt, neg_fmt, recip_fmt, rsqrt_fmt and sqrt_fmt, into one
 * OP-kind IsaPrimitiveInfoOr.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class MIPS64FpuArithmeticRR extends IsaPrimitive {
  public static final String NAME = "MIPS64FpuArithmeticRR";

  private MIPS64FpuArithmeticRR() {}

  /**
   * Adding an operation here means appending its INFO to the argument list; the name literal must
   * stay equal to NAME.
   */
  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
        "MIPS64FpuArithmeticRR",
        abs_fmt.INFO ,
neg_fmt.INFO ,
recip_fmt.INFO ,
rsqrt_fmt.INFO ,
sqrt_fmt.INFO );
}
