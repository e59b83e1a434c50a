/*
 * Builds one shared DecoderGroup of eight member decoders. Ddiv, Ddivu, Dmult and Dmultu come
 * first, followed by four _reg decoders. The group is created on the first get() call and reused
 * after that.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMips64ArithmeticRR extends DecoderGroup {

  private static DecoderMips64ArithmeticRR m_instance = null;

  /**
   * The first call constructs the group and stores it in m_instance. Later calls skip the
   * constructor and return the stored object.
   */
  public static DecoderMips64ArithmeticRR get() {
    if (null == m_instance)
      m_instance = new DecoderMips64ArithmeticRR();
    return m_instance;
  }

  private DecoderMips64ArithmeticRR() {
    // The mask sets bits 31..26 and 15..0, leaving only the 10 bits 25..16 (2 × 5) to the member
    // decoders.
    super(32, true, "11111100000000001111111111111111");
    this.add(DecoderDdiv.get());
    this.add(DecoderDdivu.get());
    this.add(DecoderDmult.get());
    this.add(DecoderDmultu.get());
    this.add(DecoderDdiv_reg.get());
    this.add(DecoderDmod_reg.get());
    this.add(DecoderDdivu_reg.get());
    this.add(DecoderDmodu_reg.get());
  }

}
