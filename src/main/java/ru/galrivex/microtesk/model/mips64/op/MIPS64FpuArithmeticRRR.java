/*
 * Combines four alternatives, add_fmt, div_fmt, mul_fmt and sub_fmt, into one OP-kind
 * IsaPrimitiveInfoOr that MIPS64FpuArithmetic includes.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class MIPS64FpuArithmeticRRR extends IsaPrimitive {
  public static final String NAME = "MIPS64FpuArithmeticRRR";

  private MIPS64FpuArithmeticRRR() {}

  /**
   * The alternatives' INFO fields are read during class initialization, so their classes
   * initialize before this one finishes.
   */
  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
        "MIPS64FpuArithmeticRRR",
        add_fmt.INFO ,
div_fmt.INFO ,
mul_fmt.INFO ,
sub_fmt.INFO );
}
