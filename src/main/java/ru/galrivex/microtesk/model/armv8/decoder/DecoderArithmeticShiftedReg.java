/*
 * Collects the eight shifted-register add and subtract decoders, each in a 64-bit and a _32 form,
 * under one lazily created DecoderGroup singleton.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderArithmeticShiftedReg extends DecoderGroup
{
  private static DecoderArithmeticShiftedReg instance = null;

  public static DecoderArithmeticShiftedReg get()
  {
    if (null == instance)
      instance = new DecoderArithmeticShiftedReg();

    return instance;
  }

  private DecoderArithmeticShiftedReg()
  {
    // This mask is identical to the one used by the AND and ANDS shifted-register decoders.
    super(32, true, "11111111001000000000000000000000");

    add(DecoderAdd_sh_reg.get());
    add(DecoderAdd_sh_reg_32.get());
    add(DecoderAdds_sh_reg.get());
    add(DecoderAdds_sh_reg_32.get());
    add(DecoderSub_sh_reg.get());
    add(DecoderSub_sh_reg_32.get());
    add(DecoderSubs_sh_reg.get());
    add(DecoderSubs_sh_reg_32.get());
  }
}
