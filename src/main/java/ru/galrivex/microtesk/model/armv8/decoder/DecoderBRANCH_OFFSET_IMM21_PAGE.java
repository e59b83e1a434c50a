/*
 * Provides one lazily created, shared 26-bit decoder group whose single child is
 * DecoderBRANCH_IMM21_PAGE.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderBRANCH_OFFSET_IMM21_PAGE extends DecoderGroup
{
  private static DecoderBRANCH_OFFSET_IMM21_PAGE instance = null;

  public static DecoderBRANCH_OFFSET_IMM21_PAGE get()
  {
    if(null == instance)
      instance = new DecoderBRANCH_OFFSET_IMM21_PAGE();
    return instance;
  }

  private DecoderBRANCH_OFFSET_IMM21_PAGE()
  {
    // The pattern equals the mask that DecoderBRANCH_IMM21_PAGE uses, which covers bits 23..19 of
    // the 26-bit image.
    super(26,true,"00111110000000000000000000");
    add(DecoderBRANCH_IMM21_PAGE.get());
  }
}
