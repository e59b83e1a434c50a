/*
 * Groups only the D, W and L format decoders over a 5-bit field, reusing the same singleton D
 * decoder that DecoderFMT_FORMAT holds.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderFMT_FORMAT_D_W_L extends DecoderGroup
{
  private static DecoderFMT_FORMAT_D_W_L instance = null;

  public static DecoderFMT_FORMAT_D_W_L get()
  {
    if (null == instance)
      instance = new DecoderFMT_FORMAT_D_W_L();
    return instance;
  }

  private DecoderFMT_FORMAT_D_W_L()
  {
    super(5, true,
	  "11111");

    add(DecoderFMT_FORMAT_D.get());
    add(DecoderFMT_FORMAT_W.get());
    add(DecoderFMT_FORMAT_L.get());
  }
}
