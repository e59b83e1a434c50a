/*
 * Collects abs_fmt, neg_fmt, recip_fmt, rsqrt_fmt and sqrt_fmt into one OP-kind group. The group
 * is created on the first get() call, and later calls, including the one from MIPS64FpuArithmetic,
 * get that same object.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPS64FpuArithmeticRR extends MetaGroup {
  private static MIPS64FpuArithmeticRR instance = null;

  public static MIPS64FpuArithmeticRR get() {
    if (null == instance)
      instance = new MIPS64FpuArithmeticRR();

    return instance;
  }

  /**
   * Holds five operations; MIPS64FpuArithmetic reaches them by nesting this group.
   */
  private MIPS64FpuArithmeticRR() {
    super(MetaGroup.Kind.OP, "MIPS64FpuArithmeticRR",
        abs_fmt.get(),
        neg_fmt.get(),
        recip_fmt.get(),
        rsqrt_fmt.get(),
        sqrt_fmt.get());
  }
}
