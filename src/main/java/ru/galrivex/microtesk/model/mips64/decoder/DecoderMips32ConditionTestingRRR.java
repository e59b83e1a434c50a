/*
 * Groups DecoderSlt, DecoderSltu, DecoderMovn and DecoderMovz under one shared instance.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMips32ConditionTestingRRR extends DecoderGroup {

  private static DecoderMips32ConditionTestingRRR m_instance = null;

  public static DecoderMips32ConditionTestingRRR get() {
    if (null == m_instance)
      m_instance = new DecoderMips32ConditionTestingRRR();
    return m_instance;
  }

  private DecoderMips32ConditionTestingRRR() {
    // Uses the same string as the other RRR groups: ones in the top six and low eleven bits, zeros
    // in the fifteen bits between.
    super(32, true, "11111100000000000000011111111111");
    this.add(DecoderSlt.get());
    this.add(DecoderSltu.get());
    this.add(DecoderMovn.get());
    this.add(DecoderMovz.get());
  }

}
