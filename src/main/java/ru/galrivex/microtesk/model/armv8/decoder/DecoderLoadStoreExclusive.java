/*
 * Gathers twelve item decoders, the ldxr, ldxp, stxr and stxp families with their _32, b and h
 * forms, into one 32-bit group with a null third argument.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderLoadStoreExclusive extends DecoderGroup {
  private static DecoderLoadStoreExclusive instance = null;
  public static DecoderLoadStoreExclusive get() {
    if (null == instance) { instance = new DecoderLoadStoreExclusive(); }
    return instance;
  }
  private DecoderLoadStoreExclusive() {
    // The group is sized for 32-bit images, while some of its members' own patterns are shorter.
    super(32, true, null);
    add(DecoderLdxr.get());
    add(DecoderLdxr_32.get());
    add(DecoderLdxrb_32.get());
    add(DecoderLdxrh_32.get());
    add(DecoderLdxp.get());
    add(DecoderLdxp_32.get());
    add(DecoderStxr.get());
    add(DecoderStxr_32.get());
    add(DecoderStxrb_32.get());
    add(DecoderStxrh_32.get());
    add(DecoderStxp.get());
    add(DecoderStxp_32.get());
  }
}
