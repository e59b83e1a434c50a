/*
 * Gathers the ten sbb decoders under one group whose width of 57 equals that of its widest member,
 * sbb_m16i16; the memory-register and register forms come first, then the four immediate forms.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * The sbb forms, in the order of the other binary families.
 */
public final class DecoderSbb extends DecoderGroup {
  private static DecoderSbb instance = null;

  public static DecoderSbb get() {
    if (null == instance)
      instance = new DecoderSbb();

    return instance;
  }

  /**
   * Built once through get, so the members are added a single time.
   */
  private DecoderSbb() {
    super(57, false, null);

    add(DecoderSbb_m8r8.get());
    add(DecoderSbb_m16r16.get());
    add(DecoderSbb_r8r8.get());
    add(DecoderSbb_r8m8.get());
    add(DecoderSbb_r16r16.get());
    add(DecoderSbb_r16m16.get());
    add(DecoderSbb_r8i8.get());
    add(DecoderSbb_m8i8.get());
    add(DecoderSbb_r16i16.get());
    add(DecoderSbb_m16i16.get());
  }
}
