/*
 * Gathers the fourteen mov decoders into one 57-bit group. Each member is obtained from its own
 * get(), so the group holds the same shared singletons that other callers use.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * Collects the mov forms as shared singletons. Each member checks its own opcode bits and operand
 * layout.
 */
public final class DecoderMov extends DecoderGroup {
  private static DecoderMov instance = null;
  
  public static DecoderMov get() {
    if (null == instance) {
      instance = new DecoderMov();
    }
    return instance;
  }

  /**
   * Members are added in this order, and each form appears once; the list mixes memory, register,
   * immediate and segment-register forms.
   */
  private DecoderMov() {
    super(57, false, null);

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
