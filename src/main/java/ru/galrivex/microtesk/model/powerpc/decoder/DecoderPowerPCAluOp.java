/*
 * Wraps the arithmetic group in a 32-bit decoder group with no fixed value mask, and that group is
 * its only member.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderPowerPCAluOp extends DecoderGroup {

  private static DecoderPowerPCAluOp instance = null;

  /**
   * Creates the group on the first call and returns the same object on every later call.
   */
  public static DecoderPowerPCAluOp get() {
    if (null == instance) {
      instance = new DecoderPowerPCAluOp();
    }
    return instance;
  }

  private DecoderPowerPCAluOp() {
    super(
      32 /* length */,
      true,
      null /* fixedValueMask */
    );

    add(DecoderPowerPCArithmetic.get());
  }
}
