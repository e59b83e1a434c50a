/*
 * Collects DecoderJmp_r16, DecoderJmp_m16, DecoderJmp_long and DecoderJmp_short into one
 * DecoderGroup singleton, added in that order. How the group picks among them lives in
 * DecoderGroup.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderJmp extends DecoderGroup {
  private static DecoderJmp instance = null;

  public static DecoderJmp get() {
    if (null == instance) {
      instance = new DecoderJmp();
    }
    return instance;
  }

  private DecoderJmp() {
    super(41, false, null);
    add(DecoderJmp_r16.get());
    add(DecoderJmp_m16.get());
    add(DecoderJmp_long.get());
    add(DecoderJmp_short.get());
  }
}
