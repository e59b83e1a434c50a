/*
 * Provides one lazily created, shared 21-bit decoder group whose single child is
 * DecoderBRANCH_IMM21.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderBRANCH_OFFSET_IMM21 extends DecoderGroup
{
  private static DecoderBRANCH_OFFSET_IMM21 instance = null;

  public static DecoderBRANCH_OFFSET_IMM21 get()
  {
    if(null == instance)
      instance = new DecoderBRANCH_OFFSET_IMM21();
    return instance;
  }

  private DecoderBRANCH_OFFSET_IMM21()
  {
    super(21,true,null);
    add(DecoderBRANCH_IMM21.get());
  }
}
