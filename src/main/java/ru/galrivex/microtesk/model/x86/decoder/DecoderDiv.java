/*
 * Builds one shared group holding the div item decoders, each taken from its own singleton, and
 * hands it out through get.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * The div forms: r8, m8, r16 and m16.
 */
public final class DecoderDiv extends DecoderGroup {
  private static DecoderDiv instance = null;

  public static DecoderDiv get() {
    if (null == instance)
      instance = new DecoderDiv();

    return instance;
  }

  private DecoderDiv() {
    super(57, false, null);

    add(DecoderDiv_r8.get());
    add(DecoderDiv_m8.get());
    add(DecoderDiv_r16.get());
    add(DecoderDiv_m16.get());
  }
}
