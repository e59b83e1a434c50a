/*
 * Keeps one lazily created MetaGroup of kind OP, named "MIPS64FpuBranchOp", that has a single
 * member taken from bc1f.get().
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MIPS64FpuBranchOp extends MetaGroup {
  private static MIPS64FpuBranchOp instance = null;

  /**
   * The first call constructs the group, and every later call returns that same object.
   */
  public static MIPS64FpuBranchOp get() {
    if(null == instance) {
      instance = new MIPS64FpuBranchOp();
    }
    return instance;
  }

  private MIPS64FpuBranchOp() {
    super(Kind.OP, "MIPS64FpuBranchOp", new MetaData[] {
          bc1f.get()
        });
  }
}
