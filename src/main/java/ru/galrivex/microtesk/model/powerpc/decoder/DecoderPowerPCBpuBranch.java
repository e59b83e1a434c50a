/*
 * A 32-bit decoder group with no fixed value mask that registers twelve member decoders, each
 * through its singleton get.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderPowerPCBpuBranch extends DecoderGroup {

  private static DecoderPowerPCBpuBranch instance = null;

  /**
   * Creates the group on the first call and returns the same object afterwards.
   */
  public static DecoderPowerPCBpuBranch get() {
    if (null == instance) {
      instance = new DecoderPowerPCBpuBranch();
    }
    return instance;
  }

  private DecoderPowerPCBpuBranch() {
    super(
      32 /* length */,
      true,
      null /* fixedValueMask */
    );

    add(DecoderB.get());
    add(DecoderBa.get());
    add(DecoderBl.get());
    add(DecoderBla.get());
    add(DecoderBclr.get());
    add(DecoderBclrl.get());
    add(DecoderBc.get());
    add(DecoderBca.get());
    add(DecoderBcl.get());
    add(DecoderBcla.get());
    add(DecoderBcctr.get());
    add(DecoderBcctrl.get());
  }
}
