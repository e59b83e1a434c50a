/*
 * Collects the eight immediate add and subtract decoders under one lazily created DecoderGroup
 * singleton, with members registered in the constructor.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderArithmeticImm extends DecoderGroup
{
  private static DecoderArithmeticImm instance = null;

  public static DecoderArithmeticImm get()
  {
    if (null == instance)
      instance = new DecoderArithmeticImm();

    return instance;
  }

  private DecoderArithmeticImm()
  {
    super(32, true, "11111111000000000000000000000000");

    add(DecoderAdd.get());
    add(DecoderAdds.get());
    add(DecoderSub.get());
    add(DecoderSubs.get());
    // All four 64-bit decoders are added before their _32 forms, unlike the other groups here,
    // which alternate the two forms.
    add(DecoderAdd_32.get());
    add(DecoderAdds_32.get());
    add(DecoderSub_32.get());
    add(DecoderSubs_32.get());
  }
}
