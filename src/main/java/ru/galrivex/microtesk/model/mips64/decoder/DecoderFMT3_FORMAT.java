/*
 * Groups the decoders for the 3-bit format field, registering the S, D and PS members, whose
 * values 000, 001 and 110 are distinct, so at most one matches a given field.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderFMT3_FORMAT extends DecoderGroup
{
  private static DecoderFMT3_FORMAT instance = null;

  public static DecoderFMT3_FORMAT get()
  {
    if (null == instance)
      instance = new DecoderFMT3_FORMAT();
    return instance;
  }

  private DecoderFMT3_FORMAT()
  {
    super(3, true,
	  "111");

    add(DecoderFMT3_FORMAT_S.get());
    add(DecoderFMT3_FORMAT_D.get());
    add(DecoderFMT3_FORMAT_PS.get());
  }
}
