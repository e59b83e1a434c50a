/*
 * Gathers the five DecoderMIPSBpu decoders (I, R, RR, RI and RRI) into one shared group that
 * passes no bit pattern.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMipsFXUBranch extends DecoderGroup {

  private static DecoderMipsFXUBranch m_instance = null;

  public static DecoderMipsFXUBranch get() {
    if (null == m_instance)
      m_instance = new DecoderMipsFXUBranch();
    return m_instance;
  }

  private DecoderMipsFXUBranch() {
    // This group is the only member of DecoderMipsBpuOp.
    super(32, true, null);
    this.add(DecoderMIPSBpuI.get());
    this.add(DecoderMIPSBpuR.get());
    this.add(DecoderMIPSBpuRR.get());
    this.add(DecoderMIPSBpuRI.get());
    this.add(DecoderMIPSBpuRRI.get());
  }

}
