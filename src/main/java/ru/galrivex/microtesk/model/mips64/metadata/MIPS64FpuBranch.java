/*
 * Builds the MIPS64FpuBranch OP-kind group once, on the first get() call. Its members are two
 * nested groups, MIPS64FpuBranchCond and MIPS64FpuBranchOp, rather than single operations.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPS64FpuBranch extends MetaGroup {
  private static MIPS64FpuBranch instance = null;

  public static MIPS64FpuBranch get() {
    if (null == instance)
      instance = new MIPS64FpuBranch();

    return instance;
  }

  /**
   * Nesting MIPS64FpuBranchCond brings C_cond and C_cond2 in alongside MIPS64FpuBranchOp.
   */
  private MIPS64FpuBranch() {
    super(MetaGroup.Kind.OP, "MIPS64FpuBranch",
        MIPS64FpuBranchCond.get(),
        MIPS64FpuBranchOp.get());
  }
}
