/*
 * Groups DecoderAdd, DecoderAddu, DecoderSub and DecoderSubu, which are singletons that
 * DecoderMips32ArithmeticRRR also holds.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMips64TArithmeticRRR extends DecoderGroup {

  private static DecoderMips64TArithmeticRRR m_instance = null;

  public static DecoderMips64TArithmeticRRR get() {
    if (null == m_instance)
      m_instance = new DecoderMips64TArithmeticRRR();
    return m_instance;
  }

  private DecoderMips64TArithmeticRRR() {
    // Ones fill the top six and low eleven bits, and zeros fill the fifteen bits between. This
    // matches DecoderMips64AluOpRR, which contains this group.
    super(32, true, "11111100000000000000011111111111");
    this.add(DecoderAdd.get());
    this.add(DecoderAddu.get());
    this.add(DecoderSub.get());
    this.add(DecoderSubu.get());
  }

}
