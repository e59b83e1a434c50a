/*
 * Gathers four jump decoders under one DecoderGroup. The constructor adds them once, so every
 * caller of get sees the same lazily built group with the same members in the same order.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderJmp extends DecoderGroup
{
  private static DecoderJmp instance = null;

  public static DecoderJmp get()
  {
    if (null == instance) instance = new DecoderJmp();
    return instance;
  }

  private DecoderJmp()
  {
    super(41, false, null);
    add(DecoderJmp_r16.get());
    add(DecoderJmp_m16.get());
    add(DecoderJmp_long.get());
    add(DecoderJmp_short.get());
  }
}
