/*
 * Collects eighteen multiply decoders under one lazily created DecoderGroup singleton: four paired
 * with _32 forms, plus five decoders in each of the S and U families.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderArithmeticMultiply extends DecoderGroup
{
  private static DecoderArithmeticMultiply instance = null;

  public static DecoderArithmeticMultiply get()
  {
    if (null == instance)
      instance = new DecoderArithmeticMultiply();

    return instance;
  }

  private DecoderArithmeticMultiply()
  {
    // Passes null instead of a mask string, as DecoderArmIsa also does, while the other arithmetic
    // groups supply one.
    super(32, true, null);

    add(DecoderMadd.get());
    add(DecoderMadd_32.get());
    add(DecoderMsub.get());
    add(DecoderMsub_32.get());
    add(DecoderMneg.get());
    add(DecoderMneg_32.get());
    add(DecoderMul.get());
    add(DecoderMul_32.get());
    add(DecoderSmaddl.get());
    add(DecoderSmsubl.get());
    add(DecoderSmnegl.get());
    add(DecoderSmull.get());
    add(DecoderSmulh.get());
    add(DecoderUmaddl.get());
    add(DecoderUmsubl.get());
    add(DecoderUmnegl.get());
    add(DecoderUmull.get());
    add(DecoderUmulh.get());
  }
}
