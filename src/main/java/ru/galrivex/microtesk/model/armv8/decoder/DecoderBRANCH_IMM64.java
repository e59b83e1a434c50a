/*
 * Wraps DecoderBRANCH__IMM64 as the only child of a lazily created, shared 64-bit group.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderBRANCH_IMM64 extends DecoderGroup
{
  private static DecoderBRANCH_IMM64 instance = null;

  public static DecoderBRANCH_IMM64 get()
  {
    if(null == instance)
      instance = new DecoderBRANCH_IMM64();
    return instance;
  }

  private DecoderBRANCH_IMM64()
  {
    super(64,true,null);
    add(DecoderBRANCH__IMM64.get());
  }
}
