/*
 * Groups decoders for a 64-bit value. The single member, DecoderLOAD_IMM, is added when the
 * singleton is first built.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderLOAD_ADDR extends DecoderGroup
{
  private static DecoderLOAD_ADDR instance  = null;

  public static DecoderLOAD_ADDR get()
  {
    if (null == instance)
      instance = new DecoderLOAD_ADDR();
    return instance;
  }

  private DecoderLOAD_ADDR()
  {
    super(64,true,null);
    add(DecoderLOAD_IMM.get());
  }
}
