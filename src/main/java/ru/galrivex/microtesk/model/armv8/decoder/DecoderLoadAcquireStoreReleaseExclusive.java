/*
 * Builds a decoder group for 32-bit images out of twelve item decoders. Each member is added as
 * the single shared instance returned by its get(), so the group and any other holder use the same
 * objects. The third argument is null here, where some groups pass a mask string.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderLoadAcquireStoreReleaseExclusive extends DecoderGroup {
  private static DecoderLoadAcquireStoreReleaseExclusive instance = null;
  public static DecoderLoadAcquireStoreReleaseExclusive get() {
    if (null == instance) { instance = new DecoderLoadAcquireStoreReleaseExclusive(); }
    return instance;
  }
  private DecoderLoadAcquireStoreReleaseExclusive() {
    // This call must come before the add calls, because it sets up the group the members are added
    // to.
    super(32, true, null);
    add(DecoderLdaxr.get());
    add(DecoderLdaxr_32.get());
    add(DecoderLdaxrb_32.get());
    add(DecoderLdaxrh_32.get());
    add(DecoderLdaxp.get());
    add(DecoderLdaxp_32.get());
    add(DecoderStlxr.get());
    add(DecoderStlxr_32.get());
    add(DecoderStlxrb_32.get());
    add(DecoderStlxrh_32.get());
    add(DecoderStlxp.get());
    add(DecoderStlxp_32.get());
  }
}
