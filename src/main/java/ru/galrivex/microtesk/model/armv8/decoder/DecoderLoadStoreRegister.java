/*
 * Groups the post-index store and load decoders for 32-bit images under a single mask.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderLoadStoreRegister extends DecoderGroup {
  private static DecoderLoadStoreRegister instance = null;
  public static DecoderLoadStoreRegister get() {
    if (null == instance) { instance = new DecoderLoadStoreRegister(); }
    return instance;
  }
  private DecoderLoadStoreRegister() {
    // The mask is 11 ones, 9 zeros, 2 ones and 10 zeros, 32 characters in all.
    super(32, true, "11111111111000000000110000000000");
    add(DecoderStr_postindex.get());
    add(DecoderLdr_postindex.get());
  }
}
