/*
 * Combines the Mips64 arithmetic RRR, RRI and RR groups into one shared group that passes no bit
 * pattern.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMips64ArithmeticOp extends DecoderGroup {

  private static DecoderMips64ArithmeticOp m_instance = null;

  public static DecoderMips64ArithmeticOp get() {
    if (null == m_instance)
      m_instance = new DecoderMips64ArithmeticOp();
    return m_instance;
  }

  private DecoderMips64ArithmeticOp() {
    super(32, true, null);
    // The member order differs from DecoderMips32ArithmeticOp, which adds RR before RRI.
    this.add(DecoderMips64ArithmeticRRR.get());
    this.add(DecoderMips64ArithmeticRRI.get());
    this.add(DecoderMips64ArithmeticRR.get());
  }

}
