/*
 * Bundles the CLREX, DSB, DMB and ISB decoders into one lazily created, shared 32-bit group, built
 * with a fixed 32-character bit pattern.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderBarriersAndCLREX extends DecoderGroup
{
  private static DecoderBarriersAndCLREX instance = null;

  public static DecoderBarriersAndCLREX get()
  {
    if(null == instance)
      instance = new DecoderBarriersAndCLREX();
    return instance;
  }

  private DecoderBarriersAndCLREX()
  {
    // The pattern leaves only bits 11..8 clear.
    super(32,true,"11111111111111111111000011111111");
    add(DecoderClrex.get());
    add(DecoderDsb.get());
    add(DecoderDmb.get());
    add(DecoderIsb.get());
  }
}
