/*
 * Holds operation metadata grouping the two operations C_cond and C_cond2 under one name. The
 * group is built on the first get call, and the same instance is returned afterwards.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPS32FpuBranchCond extends MetaGroup {
  private static MIPS32FpuBranchCond instance = null;

  public static MIPS32FpuBranchCond get() {
    if (null == instance) {
      instance = new MIPS32FpuBranchCond();
    }

    return instance;
  }

  private MIPS32FpuBranchCond() {
    super(Kind.OP, "MIPS32FpuBranchCond", new MetaData[]{
        C_cond.get(),
        C_cond2.get()});
  }
}
