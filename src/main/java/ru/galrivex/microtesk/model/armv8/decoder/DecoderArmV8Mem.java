/*
 * Holds four load/store decoders in one lazily created, shared 32-bit group: register, exclusive,
 * and the non-exclusive and exclusive acquire/release forms.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderArmV8Mem extends DecoderGroup
{
  private static DecoderArmV8Mem instance = null;

  public static DecoderArmV8Mem get()
  {
    // The group and its four children are fetched once, on the first call.
    if(null == instance)
      instance = new DecoderArmV8Mem();
    return instance;
  }

  private DecoderArmV8Mem()
  {
    super(32,true,null);
    add(DecoderLoadStoreRegister.get());
    add(DecoderLoadStoreExclusive.get());
    add(DecoderLoadAcquireStoreReleaseNonExclusive.get());
    add(DecoderLoadAcquireStoreReleaseExclusive.get());
  }
}
