/*
 * Groups DecoderAnd, DecoderNor, DecoderOr and DecoderXor under one shared instance, which
 * DecoderMips64AluOpRR also reuses.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMips32LogicalRRR extends DecoderGroup {

  private static DecoderMips32LogicalRRR m_instance = null;

  public static DecoderMips32LogicalRRR get() {
    if (null == m_instance)
      m_instance = new DecoderMips32LogicalRRR();
    return m_instance;
  }

  private DecoderMips32LogicalRRR() {
    // Ones fill the top six and low eleven bits, and zeros fill the fifteen bits between, matching
    // every other RRR group.
    super(32, true, "11111100000000000000011111111111");
    this.add(DecoderAnd.get());
    this.add(DecoderNor.get());
    this.add(DecoderOr.get());
    this.add(DecoderXor.get());
  }

}
