/*
 * Groups DecoderLd and DecoderLwu under one shared instance. DecoderLd is the same singleton that
 * DecoderMipsMmuOp holds.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMipsMmuOp64 extends DecoderGroup {

  private static DecoderMipsMmuOp64 m_instance = null;

  public static DecoderMipsMmuOp64 get() {
    if (null == m_instance)
      m_instance = new DecoderMipsMmuOp64();
    return m_instance;
  }

  private DecoderMipsMmuOp64() {
    // Uses the same string as DecoderMipsMmuOp32, with ones only in the top six bits.
    super(32, true, "11111100000000000000000000000000");
    this.add(DecoderLd.get());
    this.add(DecoderLwu.get());
  }

}
