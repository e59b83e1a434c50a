/*
 * Groups the 5-bit format decoders for S, D and PS, where D matches 10001; DecoderFMT_FORMAT_ALL
 * nests this whole group as its first member.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderFMT_FORMAT extends DecoderGroup
{
  private static DecoderFMT_FORMAT instance = null;

  public static DecoderFMT_FORMAT get()
  {
    if (null == instance)
      instance = new DecoderFMT_FORMAT();
    return instance;
  }

  private DecoderFMT_FORMAT()
  {
    super(5, true,
	  "11111");

    add(DecoderFMT_FORMAT_S.get());
    add(DecoderFMT_FORMAT_D.get());
    add(DecoderFMT_FORMAT_PS.get());
  }
}
