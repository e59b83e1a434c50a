/*
 * Collects add_fmt, div_fmt, mul_fmt and sub_fmt into one OP-kind group. The group is built on the
 * first get() call, and that object is shared with every later caller, MIPS64FpuArithmetic among
 * them.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPS64FpuArithmeticRRR extends MetaGroup {
  private static MIPS64FpuArithmeticRRR instance = null;

  public static MIPS64FpuArithmeticRRR get() {
    if (null == instance)
      instance = new MIPS64FpuArithmeticRRR();

    return instance;
  }

  /**
   * Holds four operations; MIPS64FpuArithmetic reaches them by nesting this group.
   */
  private MIPS64FpuArithmeticRRR() {
    super(MetaGroup.Kind.OP, "MIPS64FpuArithmeticRRR",
        add_fmt.get(),
        div_fmt.get(),
        mul_fmt.get(),
        sub_fmt.get());
  }
}
