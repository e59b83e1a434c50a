/*
 * Groups DecoderRotr, DecoderSll, DecoderSra and DecoderSrl under one shared instance.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMips32ShiftRRI extends DecoderGroup {

  private static DecoderMips32ShiftRRI m_instance = null;

  public static DecoderMips32ShiftRRI get() {
    if (null == m_instance)
      m_instance = new DecoderMips32ShiftRRI();
    return m_instance;
  }

  private DecoderMips32ShiftRRI() {
    // Ones fill the top eleven and low six bits, and zeros fill the fifteen bits between.
    // DecoderMips64ShiftRRI passes the same string.
    super(32, true, "11111111111000000000000000111111");
    this.add(DecoderRotr.get());
    this.add(DecoderSll.get());
    this.add(DecoderSra.get());
    this.add(DecoderSrl.get());
  }

}
