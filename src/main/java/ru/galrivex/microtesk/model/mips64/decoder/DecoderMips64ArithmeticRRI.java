/*
 * Groups DecoderDaddi and DecoderDaddiu under one shared instance.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMips64ArithmeticRRI extends DecoderGroup {

  private static DecoderMips64ArithmeticRRI m_instance = null;

  public static DecoderMips64ArithmeticRRI get() {
    if (null == m_instance)
      m_instance = new DecoderMips64ArithmeticRRI();
    return m_instance;
  }

  private DecoderMips64ArithmeticRRI() {
    // Ones appear only in the top six bits, with zeros in the twenty-six below. The logical and
    // condition-testing RRI groups pass the same string.
    super(32, true, "11111100000000000000000000000000");
    this.add(DecoderDaddi.get());
    this.add(DecoderDaddiu.get());
  }

}
