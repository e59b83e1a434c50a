/*
 * Combines the shift RRI and RRR groups into one shared group that passes no bit pattern.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMips32ShiftOp extends DecoderGroup {

  private static DecoderMips32ShiftOp m_instance = null;

  public static DecoderMips32ShiftOp get() {
    if (null == m_instance)
      m_instance = new DecoderMips32ShiftOp();
    return m_instance;
  }

  private DecoderMips32ShiftOp() {
    super(32, true, null);
    // RRI is added before RRR here, which is the reverse of the logical and condition-testing
    // groups.
    this.add(DecoderMips32ShiftRRI.get());
    this.add(DecoderMips32ShiftRRR.get());
  }

}
