/*
 * Nests two existing groups, DecoderMips64TArithmeticRRR and DecoderMips32LogicalRRR, inside one
 * shared group.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMips64AluOpRR extends DecoderGroup {

  private static DecoderMips64AluOpRR m_instance = null;

  public static DecoderMips64AluOpRR get() {
    if (null == m_instance)
      m_instance = new DecoderMips64AluOpRR();
    return m_instance;
  }

  private DecoderMips64AluOpRR() {
    // Passes the same string as both of its members, so the outer pattern and the inner patterns
    // are equal.
    super(32, true, "11111100000000000000011111111111");
    this.add(DecoderMips64TArithmeticRRR.get());
    this.add(DecoderMips32LogicalRRR.get());
  }

}
