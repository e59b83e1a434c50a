/*
 * Groups DecoderDadd, DecoderDaddu, DecoderDsub and DecoderDsubu under one shared instance.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMips64ArithmeticRRR extends DecoderGroup {

  private static DecoderMips64ArithmeticRRR m_instance = null;

  public static DecoderMips64ArithmeticRRR get() {
    if (null == m_instance)
      m_instance = new DecoderMips64ArithmeticRRR();
    return m_instance;
  }

  private DecoderMips64ArithmeticRRR() {
    // Ones fill the top six and low eleven bits, and zeros fill the fifteen bits between, as in
    // every other RRR group.
    super(32, true, "11111100000000000000011111111111");
    this.add(DecoderDadd.get());
    this.add(DecoderDaddu.get());
    this.add(DecoderDsub.get());
    this.add(DecoderDsubu.get());
  }

}
