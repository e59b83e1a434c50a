/*
 * Groups DecoderLbu and DecoderLhu under one shared instance, which is nested inside
 * DecoderMipsMmuOp.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMipsMmuOp32 extends DecoderGroup {

  private static DecoderMipsMmuOp32 m_instance = null;

  public static DecoderMipsMmuOp32 get() {
    if (null == m_instance)
      m_instance = new DecoderMipsMmuOp32();
    return m_instance;
  }

  private DecoderMipsMmuOp32() {
    // Ones appear only in the top six bits, with zeros in the twenty-six below.
    super(32, true, "11111100000000000000000000000000");
    this.add(DecoderLbu.get());
    this.add(DecoderLhu.get());
  }

}
