/*
 * Groups the two multiply decoders, DecoderMult and DecoderMultu, under one 32-bit mask. The
 * mask's ten zero bits leave two five-bit fields open.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMultiply extends DecoderGroup {
  private static DecoderMultiply instance = null;

  public static DecoderMultiply get() {
    if (null == instance) {
      instance = new DecoderMultiply();
    }

    return instance;
  }

  private DecoderMultiply() {
    super(32, true, "11111100000000001111111111111111");

    super.add(DecoderMult.get());
    super.add(DecoderMultu.get());
  }
}
