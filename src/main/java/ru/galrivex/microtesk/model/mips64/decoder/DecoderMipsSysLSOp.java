/*
 * Collects two 32-bit load decoders into one group that is created lazily and shared by all
 * callers.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMipsSysLSOp extends DecoderGroup {

  private static DecoderMipsSysLSOp instance = null;
  public static DecoderMipsSysLSOp get() {
    if (null == instance) {
      instance = new DecoderMipsSysLSOp();
    }

    return instance;
  }

  private DecoderMipsSysLSOp() {
    // Uses the same leading-eleven-bit string as the C2 group, where most other groups pass null.
    super(32, true, "11111111111000000000000000000000");

    add(DecoderLdc2.get());
    add(DecoderLwc2.get());
  };

}
