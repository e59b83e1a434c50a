/*
 * A 16-bit group with no pattern holding just DecoderJUMP_IMM16, which gives one entry point for
 * decoding 16-bit jump immediates.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderJUMP_ADDR16 extends DecoderGroup
{
  private static DecoderJUMP_ADDR16 instance = null;
  
  public static DecoderJUMP_ADDR16 get()
  {
    if (null == instance)
      instance = new DecoderJUMP_ADDR16();
    return instance;
  }

  private DecoderJUMP_ADDR16()
  {
    super(16, true, null);
    add(DecoderJUMP_IMM16.get());
  }
}
