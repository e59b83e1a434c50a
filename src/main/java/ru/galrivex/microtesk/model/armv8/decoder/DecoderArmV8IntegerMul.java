/*
 * Combines the multiply and divide decoders into one lazily created, shared 32-bit group that
 * get() returns.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderArmV8IntegerMul extends DecoderGroup
{
  private static DecoderArmV8IntegerMul instance = null;

  public static DecoderArmV8IntegerMul get()
  {
    if(null == instance)
      instance = new DecoderArmV8IntegerMul();
    return instance;
  }

  private DecoderArmV8IntegerMul()
  {
    super(32,true,null);
    add(DecoderArithmeticMultiply.get());
    add(DecoderArithmeticDivide.get());
  }
}
