/*
 * Combines the RRR and RRI condition-testing groups into one shared group that passes no bit
 * pattern.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMips32ConditionTestingOp extends DecoderGroup {

  private static DecoderMips32ConditionTestingOp m_instance = null;

  /**
   * The instance is created on the first call and reused after that. Construction also creates
   * both child groups.
   */
  public static DecoderMips32ConditionTestingOp get() {
    if (null == m_instance)
      m_instance = new DecoderMips32ConditionTestingOp();
    return m_instance;
  }

  private DecoderMips32ConditionTestingOp() {
    super(32, true, null);
    this.add(DecoderMips32ConditionTestingRRR.get());
    this.add(DecoderMips32ConditionTestingRRI.get());
  }

}
