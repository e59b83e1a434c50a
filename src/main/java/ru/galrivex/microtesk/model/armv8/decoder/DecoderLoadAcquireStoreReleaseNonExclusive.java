/*
 * Groups eight item decoders for 32-bit images under a mask with 22 leading ones and 10 trailing
 * zeros. That mask has the same shape as the ones used by the ldxr-style items.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderLoadAcquireStoreReleaseNonExclusive extends DecoderGroup {
  private static DecoderLoadAcquireStoreReleaseNonExclusive instance = null;
  public static DecoderLoadAcquireStoreReleaseNonExclusive get() {
    if (null == instance) { instance = new DecoderLoadAcquireStoreReleaseNonExclusive(); }
    return instance;
  }
  private DecoderLoadAcquireStoreReleaseNonExclusive() {
    // Unlike the exclusive groups, which pass null, this group supplies a mask string here.
    super(32, true, "11111111111111111111110000000000");
    add(DecoderLdar.get());
    add(DecoderLdar_32.get());
    add(DecoderLdarb.get());
    add(DecoderLdarh.get());
    add(DecoderStlr.get());
    add(DecoderStlr_32.get());
    add(DecoderStlrb.get());
    add(DecoderStlrh.get());
  }
}
