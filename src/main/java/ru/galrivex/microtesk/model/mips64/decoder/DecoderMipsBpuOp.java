/*
 * Wraps the single DecoderMipsFXUBranch group in one shared group that passes no bit pattern.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMipsBpuOp extends DecoderGroup {

  private static DecoderMipsBpuOp m_instance = null;

  public static DecoderMipsBpuOp get() {
    if (null == m_instance)
      m_instance = new DecoderMipsBpuOp();
    return m_instance;
  }

  private DecoderMipsBpuOp() {
    super(32, true, null);
    // Constructing this group also constructs the branch group and its five members.
    this.add(DecoderMipsFXUBranch.get());
  }

}
