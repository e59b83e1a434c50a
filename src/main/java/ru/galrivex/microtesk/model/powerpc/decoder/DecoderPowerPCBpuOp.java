/*
 * Wraps the branch group in a 32-bit decoder group with no fixed value mask; that group is its
 * single member.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderPowerPCBpuOp extends DecoderGroup {

  private static DecoderPowerPCBpuOp instance = null;

  /**
   * Built on first use, then reused.
   */
  public static DecoderPowerPCBpuOp get() {
    if (null == instance) {
      instance = new DecoderPowerPCBpuOp();
    }
    return instance;
  }

  private DecoderPowerPCBpuOp() {
    super(
      32 /* length */,
      true,
      null /* fixedValueMask */
    );

    add(DecoderPowerPCBpuBranch.get());
  }
}
