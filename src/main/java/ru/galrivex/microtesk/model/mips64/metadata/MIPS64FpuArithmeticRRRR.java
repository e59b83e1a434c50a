/*
 * Collects madd_fmt, msub_fmt, nmadd_fmt and nmsub_fmt into one OP-kind group. The group is built
 * on the first get() call and reused afterwards, including by MIPS64FpuArithmetic, which nests it.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPS64FpuArithmeticRRRR extends MetaGroup {
  private static MIPS64FpuArithmeticRRRR instance = null;

  public static MIPS64FpuArithmeticRRRR get() {
    if (null == instance)
      instance = new MIPS64FpuArithmeticRRRR();

    return instance;
  }

  /**
   * Holds four operations; MIPS64FpuArithmetic reaches them by nesting this group.
   */
  private MIPS64FpuArithmeticRRRR() {
    super(MetaGroup.Kind.OP, "MIPS64FpuArithmeticRRRR",
        madd_fmt.get(),
        msub_fmt.get(),
        nmadd_fmt.get(),
        nmsub_fmt.get());
  }
}
