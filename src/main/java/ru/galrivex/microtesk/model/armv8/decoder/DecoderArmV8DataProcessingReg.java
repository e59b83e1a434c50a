/*
 * Collects the shifted-register arithmetic, extending-register arithmetic and shifted-register
 * logical decoders into one lazily created, shared 32-bit group.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderArmV8DataProcessingReg extends DecoderGroup
{
  private static DecoderArmV8DataProcessingReg instance = null;

  public static DecoderArmV8DataProcessingReg get()
  {
    // Only the first call constructs the group, and later calls reuse it.
    if(null == instance)
      instance = new DecoderArmV8DataProcessingReg();
    return instance;
  }

  private DecoderArmV8DataProcessingReg()
  {
    super(32,true,null);
    add(DecoderArithmeticShiftedReg.get());
    add(DecoderArithmeticExtendingReg.get());
    add(DecoderLogicalShiftedReg.get());
  }
}
