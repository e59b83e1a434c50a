/*
 * Gathers the RRR, RR and RRI arithmetic decoder groups into one shared group that has no bit
 * pattern of its own.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMips32ArithmeticOp extends DecoderGroup {

  private static DecoderMips32ArithmeticOp m_instance = null;

  public static DecoderMips32ArithmeticOp get() {
    if (null == m_instance)
      m_instance = new DecoderMips32ArithmeticOp();
    return m_instance;
  }

  private DecoderMips32ArithmeticOp() {
    // Each child's get() is called here, so the whole subtree is built on first access.
    super(32, true, null);
    this.add(DecoderMips32ArithmeticRRR.get());
    this.add(DecoderMips32ArithmeticRR.get());
    this.add(DecoderMips32ArithmeticRRI.get());
  }

}
