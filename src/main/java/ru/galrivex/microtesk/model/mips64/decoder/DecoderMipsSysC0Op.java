/*
 * Collects nine 32-bit instruction decoders into one group that is built once, on the first get()
 * call. Each member is added through its own get(), so building this group also builds every
 * member. Later callers reuse those same member instances.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMipsSysC0Op extends DecoderGroup {

  private static DecoderMipsSysC0Op instance = null;
  /**
   * Creates the instance on the first call and returns that same object on every later call.
   */
  public static DecoderMipsSysC0Op get() {
    if (null == instance) {
      instance = new DecoderMipsSysC0Op();
    }

    return instance;
  }

  private DecoderMipsSysC0Op() {
    super(32, true, null);

    add(DecoderDi.get());
    add(DecoderEi.get());
    add(DecoderEret.get());
    add(DecoderDmfc0.get());
    add(DecoderDmtc0.get());
    add(DecoderMfc0.get());
    add(DecoderMtc0.get());

    add(DecoderTlbp.get());
    add(DecoderTlbr.get());
  };

}
