/*
 * Collects the logical shifted-register item decoders into one 32-bit group with a null third
 * argument. Most members come as a base form plus a _32 form, and Mvn_bitwise_32 is the only one
 * added without a base partner, for seventeen members in all. Every member is fetched through its
 * get(), so each is a shared instance.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderLogicalShiftedReg extends DecoderGroup {
  private static DecoderLogicalShiftedReg instance = null;
  public static DecoderLogicalShiftedReg get() {
    if (null == instance) { instance = new DecoderLogicalShiftedReg(); }
    return instance;
  }
  private DecoderLogicalShiftedReg() {
    // The third argument is null, where groups such as the load/store register group pass a mask
    // string.
    super(32, true, null);
    add(DecoderAnd_bitwise.get());
    add(DecoderAnd_bitwise_32.get());
    add(DecoderAnds_bitwise.get());
    add(DecoderAnds_bitwise_32.get());
    add(DecoderBic_bitwise.get());
    add(DecoderBic_bitwise_32.get());
    add(DecoderBics_bitwise.get());
    add(DecoderBics_bitwise_32.get());
    add(DecoderEon_bitwise.get());
    add(DecoderEon_bitwise_32.get());
    add(DecoderEor_bitwise.get());
    add(DecoderEor_bitwise_32.get());
    add(DecoderOrr_bitwise.get());
    add(DecoderOrr_bitwise_32.get());
    add(DecoderOrn_bitwise.get());
    add(DecoderOrn_bitwise_32.get());
    add(DecoderMvn_bitwise_32.get());
  }
}
