/*
 * Combines the logical RRR and RRI groups and passes no bit pattern.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMips32LogicalOp extends DecoderGroup {

  private static DecoderMips32LogicalOp m_instance = null;

  public static DecoderMips32LogicalOp get() {
    if (null == m_instance)
      m_instance = new DecoderMips32LogicalOp();
    return m_instance;
  }

  private DecoderMips32LogicalOp() {
    super(32, true, null);
    // DecoderMips32LogicalRRR is also a member of DecoderMips64AluOpRR, so both groups hold the
    // same instance.
    this.add(DecoderMips32LogicalRRR.get());
    this.add(DecoderMips32LogicalRRI.get());
  }

}
