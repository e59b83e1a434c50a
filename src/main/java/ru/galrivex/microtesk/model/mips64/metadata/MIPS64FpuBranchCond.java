/*
 * Forms the OP-kind group "MIPS64FpuBranchCond" from the C_cond and C_cond2 operations, of which
 * only C_cond takes a cc argument. get() builds the group lazily, along with both members.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPS64FpuBranchCond extends MetaGroup {
  private static MIPS64FpuBranchCond instance = null;

  public static MIPS64FpuBranchCond get() {
    if (null == instance)
      instance = new MIPS64FpuBranchCond();

    return instance;
  }

  private MIPS64FpuBranchCond() {
    super(MetaGroup.Kind.OP, "MIPS64FpuBranchCond",
        C_cond.get(),
        C_cond2.get());
  }
}
