/*
 * Groups two decoder groups under one shared instance with no group mask.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMIPS32FpuBranch extends DecoderGroup {
  private static DecoderMIPS32FpuBranch instance = null;
  public static DecoderMIPS32FpuBranch get() {
    if (null == instance) {
      instance = new DecoderMIPS32FpuBranch();
    }
    return instance;
  }

  private DecoderMIPS32FpuBranch() {
    // The third argument is null here, unlike the sibling groups that pass a 32-bit mask string.
    super(32, true, null);

    add(DecoderMIPS32FpuBranchCond.get());
    add(DecoderMIPS32FpuBranchOp.get());
  }
}
