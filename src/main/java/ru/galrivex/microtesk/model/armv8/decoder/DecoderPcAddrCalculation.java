/*
 * Groups the DecoderAdrp and DecoderAdr items, added in that order, under one 32-bit DecoderGroup
 * created on the first get() call.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderPcAddrCalculation extends DecoderGroup {
  private static DecoderPcAddrCalculation instance = null;

  public static DecoderPcAddrCalculation get() {
    if (null == instance) {
      instance = new DecoderPcAddrCalculation();
    }
    return instance;
  }

  private DecoderPcAddrCalculation() {
    super(32,
        true,
        "10011111000000000000000000000000");

    add(DecoderAdrp.get());
    add(DecoderAdr.get());
  }
}
