/*
 * Groups the four imul decoders. Each member comes from its own get(), so the group shares those
 * single instances with any other caller of the same get() methods.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * The imul forms: r8, m8, r16 and m16.
 */
public final class DecoderImul extends DecoderGroup {
  private static DecoderImul instance = null;

  public static DecoderImul get() {
    if (null == instance)
      instance = new DecoderImul();

    return instance;
  }

  private DecoderImul() {
    super(57, false, null);

    add(DecoderImul_r8.get());
    add(DecoderImul_m8.get());
    add(DecoderImul_r16.get());
    add(DecoderImul_m16.get());
  }
}
