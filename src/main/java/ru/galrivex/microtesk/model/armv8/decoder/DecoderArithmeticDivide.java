/*
 * Collects the Sdiv, Sdiv_32, Udiv and Udiv_32 decoders under one lazily created DecoderGroup
 * singleton.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderArithmeticDivide extends DecoderGroup
{
  private static DecoderArithmeticDivide instance = null;

  public static DecoderArithmeticDivide get()
  {
    if (null == instance)
      instance = new DecoderArithmeticDivide();

    return instance;
  }

  private DecoderArithmeticDivide()
  {
    // Members are added in the constructor, so the group is fully populated as soon as get() first
    // returns.
    super(32, true, "11111111111000001111110000000000");

    add(DecoderSdiv.get());
    add(DecoderSdiv_32.get());
    add(DecoderUdiv.get());
    add(DecoderUdiv_32.get());
  }
}
