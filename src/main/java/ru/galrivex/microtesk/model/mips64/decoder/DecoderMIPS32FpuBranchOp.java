/*
 * Gathers four branch instruction decoders into one shared group with a 32-bit mask.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMIPS32FpuBranchOp extends DecoderGroup {
  private static DecoderMIPS32FpuBranchOp instance = null;
  public static DecoderMIPS32FpuBranchOp get() {
    if (null == instance) {
      instance = new DecoderMIPS32FpuBranchOp();
    }
    return instance;
  }

  private DecoderMIPS32FpuBranchOp() {
    // The mask covers the top eleven bits and bits 17 to 16, while the 16 low bits are left out.
    super(32, true, "11111111111000110000000000000000");

    add(DecoderBc1f.get());
    add(DecoderBc1fl.get());
    add(DecoderBc1t.get());
    add(DecoderBc1tl.get());
  }
}
