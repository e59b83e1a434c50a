/*
 * Provides one lazily created, shared 19-bit decoder group whose single child is
 * DecoderBRANCH_IMM19. DecoderB reads its offset field through this group.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderBRANCH_OFFSET_IMM19 extends DecoderGroup
{
  private static DecoderBRANCH_OFFSET_IMM19 instance = null;

  public static DecoderBRANCH_OFFSET_IMM19 get()
  {
    if(null == instance)
      instance = new DecoderBRANCH_OFFSET_IMM19();
    return instance;
  }

  private DecoderBRANCH_OFFSET_IMM19()
  {
    super(19,true,null);
    add(DecoderBRANCH_IMM19.get());
  }
}
