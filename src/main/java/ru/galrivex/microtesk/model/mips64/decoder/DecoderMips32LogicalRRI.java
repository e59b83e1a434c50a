/*
 * Groups DecoderAndi, DecoderOri and DecoderXori under one shared instance.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMips32LogicalRRI extends DecoderGroup {

  private static DecoderMips32LogicalRRI m_instance = null;

  public static DecoderMips32LogicalRRI get() {
    if (null == m_instance)
      m_instance = new DecoderMips32LogicalRRI();
    return m_instance;
  }

  private DecoderMips32LogicalRRI() {
    // Ones appear only in the top six bits, with zeros in the twenty-six below. The
    // condition-testing and Mips64 arithmetic RRI groups pass the same string.
    super(32, true, "11111100000000000000000000000000");
    this.add(DecoderAndi.get());
    this.add(DecoderOri.get());
    this.add(DecoderXori.get());
  }

}
