/*
 * Collects the B, BEQ and BNE decoders into one 32-bit group. The group is built on the first
 * get() call and the same instance is returned afterwards.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * This class implements branch operation group decoder.
 *
 */
public final class DecoderBranch extends DecoderGroup {
  private static DecoderBranch instance = null;

  public static DecoderBranch get() {
    if (null == instance) {
      instance = new DecoderBranch();
    }

    return instance;
  }

  private DecoderBranch() {
    super(32, true, null);

    add(DecoderB.get());
    add(DecoderBEQ.get());
    add(DecoderBNE.get());
  }
}
