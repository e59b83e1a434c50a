/*
 * Groups the four inc decoders. Each is fetched through its own get(), so the group holds the same
 * shared instances as every other caller of those methods.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * The inc forms: r8, m8, r16 and m16.
 */
public final class DecoderInc extends DecoderGroup {
  private static DecoderInc instance = null;

  public static DecoderInc get() {
    if (null == instance)
      instance = new DecoderInc();

    return instance;
  }

  private DecoderInc() {
    super(57, false, null);

    add(DecoderInc_r8.get());
    add(DecoderInc_m8.get());
    add(DecoderInc_r16.get());
    add(DecoderInc_m16.get());
  }
}
