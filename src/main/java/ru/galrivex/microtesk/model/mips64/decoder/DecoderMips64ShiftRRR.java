/*
 * Groups DecoderDrotrv, DecoderDsllv, DecoderDsrav and DecoderDsrlv under one shared instance.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMips64ShiftRRR extends DecoderGroup {

  private static DecoderMips64ShiftRRR m_instance = null;

  public static DecoderMips64ShiftRRR get() {
    if (null == m_instance)
      m_instance = new DecoderMips64ShiftRRR();
    return m_instance;
  }

  private DecoderMips64ShiftRRR() {
    // Uses the same string as the other RRR groups: ones in the top six and low eleven bits, zeros
    // in the fifteen bits between.
    super(32, true, "11111100000000000000011111111111");
    this.add(DecoderDrotrv.get());
    this.add(DecoderDsllv.get());
    this.add(DecoderDsrav.get());
    this.add(DecoderDsrlv.get());
  }

}
