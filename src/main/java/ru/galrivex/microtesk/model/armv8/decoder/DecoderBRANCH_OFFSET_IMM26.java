/*
 * Provides one lazily created, shared 26-bit decoder group whose single child is
 * DecoderBRANCH_IMM26. DecoderB_imm reads its offset through this group.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderBRANCH_OFFSET_IMM26 extends DecoderGroup
{
  private static DecoderBRANCH_OFFSET_IMM26 instance = null;

  public static DecoderBRANCH_OFFSET_IMM26 get()
  {
    if(null == instance)
      instance = new DecoderBRANCH_OFFSET_IMM26();
    return instance;
  }

  private DecoderBRANCH_OFFSET_IMM26()
  {
    super(26,true,null);
    add(DecoderBRANCH_IMM26.get());
  }
}
