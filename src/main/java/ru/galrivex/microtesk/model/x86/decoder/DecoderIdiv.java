/*
 * Groups the four idiv decoders. Each member is fetched through its own get(), so the group holds
 * the same shared instances that any other caller of those get() methods receives.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * The idiv forms: r8, m8, r16 and m16.
 */
public final class DecoderIdiv extends DecoderGroup {
  private static DecoderIdiv instance = null;

  public static DecoderIdiv get() {
    if (null == instance)
      instance = new DecoderIdiv();

    return instance;
  }

  private DecoderIdiv() {
    super(57, false, null);

    add(DecoderIdiv_r8.get());
    add(DecoderIdiv_m8.get());
    add(DecoderIdiv_r16.get());
    add(DecoderIdiv_m16.get());
  }
}
