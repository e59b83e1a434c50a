/*
 * Groups the sllv, srav and srlv decoders behind one shared instance, built on the first get call.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderShift extends DecoderGroup {
  private static DecoderShift instance = null;

  public static DecoderShift get() {
    if (null == instance) {
      instance = new DecoderShift();
    }

    return instance;
  }

  private DecoderShift() {
    // The mask string fixes the top 6 and low 11 bits and leaves the 15 bits between them open.
    super(32, true, "11111100000000000000011111111111");

    super.add(DecoderSllv.get());
    super.add(DecoderSrav.get());
    super.add(DecoderSrlv.get());
  }
}
