/*
 * Collects the eight extended-register add and subtract decoders, each in a 64-bit and a _32 form,
 * under one lazily created DecoderGroup singleton.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderArithmeticExtendingReg extends DecoderGroup
{
  private static DecoderArithmeticExtendingReg instance = null;

  public static DecoderArithmeticExtendingReg get()
  {
    if (null == instance)
      instance = new DecoderArithmeticExtendingReg();

    return instance;
  }

  private DecoderArithmeticExtendingReg()
  {
    // The mask string has ones on its first eleven positions and zeros on the rest.
    super(32, true, "11111111111000000000000000000000");

    add(DecoderAdd_ex_reg.get());
    add(DecoderAdd_ex_reg_32.get());
    add(DecoderAdds_ex_reg.get());
    add(DecoderAdds_ex_reg_32.get());
    add(DecoderSub_ex_reg.get());
    add(DecoderSub_ex_reg_32.get());
    add(DecoderSubs_ex_reg.get());
    add(DecoderSubs_ex_reg_32.get());
  }
}
