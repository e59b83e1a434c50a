/*
 * Wraps the single condition decoder in a group with its own 32-bit mask.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMIPS32FpuBranchCond extends DecoderGroup {
  private static DecoderMIPS32FpuBranchCond instance = null;
  public static DecoderMIPS32FpuBranchCond get() {
    if (null == instance) {
      instance = new DecoderMIPS32FpuBranchCond();
    }
    return instance;
  }

  private DecoderMIPS32FpuBranchCond() {
    // The mask sets the top six bits and bits 7 to 4, so only those bits are named by this group.
    super(32, true, "11111100000000000000000011110000");

    add(DecoderC_cond.get());
  }
}
