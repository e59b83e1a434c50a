/*
 * Combines the Mips64 shift RRI and RRR groups into one shared group that passes no bit pattern.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMips64ShiftOp extends DecoderGroup {

  private static DecoderMips64ShiftOp m_instance = null;

  public static DecoderMips64ShiftOp get() {
    if (null == m_instance)
      m_instance = new DecoderMips64ShiftOp();
    return m_instance;
  }

  private DecoderMips64ShiftOp() {
    super(32, true, null);
    // The order matches DecoderMips32ShiftOp, with RRI before RRR.
    this.add(DecoderMips64ShiftRRI.get());
    this.add(DecoderMips64ShiftRRR.get());
  }

}
