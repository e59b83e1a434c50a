/*
 * Wraps DecoderBRANCH__IMM32 as the only child of a lazily created, shared 32-bit group.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderBRANCH_IMM32 extends DecoderGroup
{
  private static DecoderBRANCH_IMM32 instance = null;

  public static DecoderBRANCH_IMM32 get()
  {
    if(null == instance)
      instance = new DecoderBRANCH_IMM32();
    return instance;
  }

  private DecoderBRANCH_IMM32()
  {
    super(32,true,null);
    add(DecoderBRANCH__IMM32.get());
  }
}
