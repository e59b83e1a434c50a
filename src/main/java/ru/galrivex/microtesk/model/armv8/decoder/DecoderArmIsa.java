/*
 * Top-level group that gathers six ARMv8 subgroup decoders into one lazily created DecoderGroup
 * singleton, built once on the first get() call.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderArmIsa extends DecoderGroup
{
  private static DecoderArmIsa instance = null;

  public static DecoderArmIsa get()
  {
    if (null == instance)
      instance = new DecoderArmIsa();

    return instance;
  }

  private DecoderArmIsa()
  {
    // Uses a null mask, as DecoderArithmeticMultiply does.
    super(32, true, null);

    add(DecoderArmV8DataProcessingImm.get());
    add(DecoderArmV8DataProcessingReg.get());
    add(DecoderArmV8IntegerMul.get());
    add(DecoderArmV8Bpu.get());
    add(DecoderArmV8Mem.get());
    add(DecoderArmV8System.get());
  }
}
