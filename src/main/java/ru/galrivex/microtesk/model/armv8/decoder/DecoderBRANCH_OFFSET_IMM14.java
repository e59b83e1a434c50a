/*
 * Provides one lazily created, shared 14-bit decoder group whose single child is
 * DecoderBRANCH_IMM14.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderBRANCH_OFFSET_IMM14 extends DecoderGroup
{
  private static DecoderBRANCH_OFFSET_IMM14 instance = null;

  public static DecoderBRANCH_OFFSET_IMM14 get()
  {
    if(null == instance)
      instance = new DecoderBRANCH_OFFSET_IMM14();
    return instance;
  }

  private DecoderBRANCH_OFFSET_IMM14()
  {
    super(14,true,null);
    add(DecoderBRANCH_IMM14.get());
  }
}
