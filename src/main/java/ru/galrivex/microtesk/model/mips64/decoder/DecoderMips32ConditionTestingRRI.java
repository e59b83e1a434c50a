/*
 * Groups DecoderSlti and DecoderSltiu under one shared instance.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMips32ConditionTestingRRI extends DecoderGroup {

  private static DecoderMips32ConditionTestingRRI m_instance = null;

  public static DecoderMips32ConditionTestingRRI get() {
    if (null == m_instance)
      m_instance = new DecoderMips32ConditionTestingRRI();
    return m_instance;
  }

  private DecoderMips32ConditionTestingRRI() {
    // Only the top six bits are ones and the other twenty-six are zeros. The shift RRI groups use
    // a different string.
    super(32, true, "11111100000000000000000000000000");
    this.add(DecoderSlti.get());
    this.add(DecoderSltiu.get());
  }

}
