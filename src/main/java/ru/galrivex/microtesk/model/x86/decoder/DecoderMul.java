/*
 * Bundles the four mul decoders as one group, adding the shared instance of each form in the order
 * r8, m8, r16, m16.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * The mul forms: r8, m8, r16 and m16.
 */
public final class DecoderMul extends DecoderGroup {
  private static DecoderMul instance = null;

  public static DecoderMul get() {
    if (null == instance)
      instance = new DecoderMul();

    return instance;
  }

  private DecoderMul() {
    super(57, false, null);

    add(DecoderMul_r8.get());
    add(DecoderMul_m8.get());
    add(DecoderMul_r16.get());
    add(DecoderMul_m16.get());
  }
}
