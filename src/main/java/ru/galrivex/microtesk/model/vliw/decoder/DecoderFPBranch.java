/*
 * Groups the BFF and BFT decoders for 32-bit words. Unlike the other groups in this package, it
 * passes a bit-pattern string to the group constructor instead of null.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderFPBranch extends DecoderGroup {
  private static DecoderFPBranch instance = null;

  public static DecoderFPBranch get() {
    if (null == instance) {
      instance = new DecoderFPBranch();
    }

    return instance;
  }

  private DecoderFPBranch() {
    super(32, true, "11111111111000110000000000000000");
    add(DecoderBFF.get());
    add(DecoderBFT.get());
  }
}
