/*
 * Gathers the RR, RRR and RRRR arithmetic operation descriptions into the OP-kind group
 * "MIPS64FpuArithmetic". The first get() call builds the group and, through their own get() calls,
 * its three members.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPS64FpuArithmetic extends MetaGroup {
  private static MIPS64FpuArithmetic instance = null;

  public static MIPS64FpuArithmetic get() {
    if (null == instance)
      instance = new MIPS64FpuArithmetic();

    return instance;
  }

  private MIPS64FpuArithmetic() {
    super(MetaGroup.Kind.OP, "MIPS64FpuArithmetic",
        MIPS64FpuArithmeticRR.get(),
        MIPS64FpuArithmeticRRR.get(),
        MIPS64FpuArithmeticRRRR.get());
  }
}
