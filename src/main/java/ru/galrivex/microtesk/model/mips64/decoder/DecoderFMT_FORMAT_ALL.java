/*
 * Collects the 5-bit format decoders in nested form: the S/D/PS group from DecoderFMT_FORMAT
 * first, then the W and L decoders.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderFMT_FORMAT_ALL extends DecoderGroup
{
  private static DecoderFMT_FORMAT_ALL instance = null;

  public static DecoderFMT_FORMAT_ALL get()
  {
    if (null == instance)
      instance = new DecoderFMT_FORMAT_ALL();
    return instance;
  }

  private DecoderFMT_FORMAT_ALL()
  {
    super(5, true,
	  "11111");

    add(DecoderFMT_FORMAT.get());
    add(DecoderFMT_FORMAT_W.get());
    add(DecoderFMT_FORMAT_L.get());
  }
}
