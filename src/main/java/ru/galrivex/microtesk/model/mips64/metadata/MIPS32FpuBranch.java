/*
 * Describes an operation group that nests two other groups, MIPS32FpuBranchCond and
 * MIPS32FpuBranchOp, as a single lazily created instance. Building it first forces both member
 * groups to be built.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPS32FpuBranch extends MetaGroup {
  private static MIPS32FpuBranch instance = null;

  public static MIPS32FpuBranch get() {
    if (null == instance) {
      instance = new MIPS32FpuBranch();
    }

    return instance;
  }

  private MIPS32FpuBranch() {
    super(Kind.OP, "MIPS32FpuBranch", new MetaData[]{
        MIPS32FpuBranchCond.get(),
        MIPS32FpuBranchOp.get()});
  }
}
