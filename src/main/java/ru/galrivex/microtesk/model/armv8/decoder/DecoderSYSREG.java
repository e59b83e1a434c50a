/*
 * Joins the four 15-bit register groups DecoderREGS_5_5, DecoderREGS_5_6, DecoderREGS_5_7 and
 * DecoderREGS_8_1 into one DecoderGroup singleton, adding them in that order.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderSYSREG extends DecoderGroup {
  private static DecoderSYSREG instance = null;

  public static DecoderSYSREG get() {
    if (null == instance) {
      instance = new DecoderSYSREG();
    }
    return instance;
  }

  private DecoderSYSREG() {
    super(15, true, null);

   add(DecoderREGS_5_5.get());
    add(DecoderREGS_5_6.get());
    add(DecoderREGS_5_7.get());
    add(DecoderREGS_8_1.get());
  }
}
