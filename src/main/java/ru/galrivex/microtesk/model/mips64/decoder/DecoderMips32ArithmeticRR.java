/*
 * Gathers fourteen member decoders into one DecoderGroup that is built once and then reused. Each
 * member comes from its own get() and is added in a fixed order. get() is the only way to reach
 * the group: the first call builds it, and later calls return that same object.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMips32ArithmeticRR extends DecoderGroup {

  /**
   * Stays null until the first get() call, then holds the single instance for as long as the class
   * is loaded.
   */
  private static DecoderMips32ArithmeticRR m_instance = null;

  public static DecoderMips32ArithmeticRR get() {
    if (null == m_instance)
      m_instance = new DecoderMips32ArithmeticRR();
    return m_instance;
  }

  /**
   * Passes a null mask, unlike its sibling groups. Members are added in the order listed, with
   * Multu before Mult.
   */
  private DecoderMips32ArithmeticRR() {
    // The 32 here matches the 32-character mask strings that the sibling groups pass.
    super(32, true, null);
    this.add(DecoderClo.get());
    this.add(DecoderClz.get());
    this.add(DecoderDiv.get());
    this.add(DecoderDivu.get());
    this.add(DecoderMadd.get());
    this.add(DecoderMaddu.get());
    this.add(DecoderMsub.get());
    this.add(DecoderMsubu.get());
    this.add(DecoderMultu.get());
    this.add(DecoderMult.get());
    this.add(DecoderDiv_reg.get());
    this.add(DecoderMod_reg.get());
    this.add(DecoderDivu_reg.get());
    this.add(DecoderModu_reg.get());
  }

}
