/*
 * Groups DecoderRotrv, DecoderSllv, DecoderSrav and DecoderSrlv under one shared instance.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMips32ShiftRRR extends DecoderGroup {

  private static DecoderMips32ShiftRRR m_instance = null;

  public static DecoderMips32ShiftRRR get() {
    if (null == m_instance)
      m_instance = new DecoderMips32ShiftRRR();
    return m_instance;
  }

  private DecoderMips32ShiftRRR() {
    // Uses the same string as the other RRR groups: ones in the top six and low eleven bits, zeros
    // in the fifteen bits between.
    super(32, true, "11111100000000000000011111111111");
    this.add(DecoderRotrv.get());
    this.add(DecoderSllv.get());
    this.add(DecoderSrav.get());
    this.add(DecoderSrlv.get());
  }

}
