/*
 * Groups eight shift decoders, DecoderDrotr through DecoderDsrl32, under one shared instance. Each
 * plain form is followed by its 32-suffixed form.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMips64ShiftRRI extends DecoderGroup {

  private static DecoderMips64ShiftRRI m_instance = null;

  public static DecoderMips64ShiftRRI get() {
    if (null == m_instance)
      m_instance = new DecoderMips64ShiftRRI();
    return m_instance;
  }

  private DecoderMips64ShiftRRI() {
    // Uses the same string as DecoderMips32ShiftRRI: ones in the top eleven and low six bits,
    // zeros in the fifteen bits between.
    super(32, true, "11111111111000000000000000111111");
    this.add(DecoderDrotr.get());
    this.add(DecoderDrotr32.get());
    this.add(DecoderDsll.get());
    this.add(DecoderDsll32.get());
    this.add(DecoderDsra.get());
    this.add(DecoderDsra32.get());
    this.add(DecoderDsrl.get());
    this.add(DecoderDsrl32.get());
  }

}
