/*
 * Lazily creates one shared decoder group that holds the single child DecoderC_cond.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMIPS64FpuBranchCond extends DecoderGroup {
  private static DecoderMIPS64FpuBranchCond instance = null;

  public static DecoderMIPS64FpuBranchCond get() {
    if (null == instance)
      instance = new DecoderMIPS64FpuBranchCond();
    return instance;
  }

  private DecoderMIPS64FpuBranchCond() {
    // Unlike its parent group, this one gets a bit string, whose 32 characters match the first
    // argument.
    super(32, true, "11111100000000000000000011110000");

    add(DecoderC_cond.get());
  }
}
