/*
 * Bundles fourteen mov decoders, one per operand form, into a single group that is created on the
 * first call to get and reused afterwards.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMov extends DecoderGroup {

  private static DecoderMov instance = null;

  /**
   * Get the singleton instance.
   * @return the singleton instance.
   */
  public static DecoderMov get() {
    if (null == instance) {
      instance = new DecoderMov();
    }
    return instance;
  }

  private DecoderMov() {
    super(57, false, null);

    // Members come from their own get(), so the group shares their single instances, including the
    // DecoderMov_r16i16 entry.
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
