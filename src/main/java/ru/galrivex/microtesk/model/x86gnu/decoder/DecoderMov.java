/*
 * Collects fourteen mov decoders, each fetched through its own get(), into one lazily created
 * DecoderGroup constructed with 57, false and a null pattern.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMov extends DecoderGroup {
  private static DecoderMov instance = null;

  public static DecoderMov get() {
    if (null == instance)
      instance = new DecoderMov();

    return instance;
  }

  private DecoderMov() {
    super(57, false, null);

    // The children mix memory, register, segment-register and immediate forms by name; a new mov
    // form becomes part of this group only once its get() is added here.
    add(DecoderMov_m8r8.get());
    add(DecoderMov_m16r16.get());
    add(DecoderMov_m16rseg.get());
    add(DecoderMov_r8r8.get());
    add(DecoderMov_r16r16.get());
    add(DecoderMov_rsegm16.get());
    add(DecoderMov_r8m8.get());
    add(DecoderMov_r16m16.get());
    add(DecoderMov_r16i16.get());
    add(DecoderMov_r8i8.get());
    add(DecoderMov_r16rseg.get());
    add(DecoderMov_m16i16.get());
    add(DecoderMov_m8i8.get());
    add(DecoderMov_rsegr16.get());
  }
}
