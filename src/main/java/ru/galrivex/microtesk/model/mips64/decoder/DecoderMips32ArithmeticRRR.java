/*
 * Holds thirteen decoders, DecoderAdd through DecoderDmuhu_reg, in one shared group.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMips32ArithmeticRRR extends DecoderGroup {

  private static DecoderMips32ArithmeticRRR m_instance = null;

  public static DecoderMips32ArithmeticRRR get() {
    if (null == m_instance)
      m_instance = new DecoderMips32ArithmeticRRR();
    return m_instance;
  }

  private DecoderMips32ArithmeticRRR() {
    // Ones fill the top six and low eleven bits, and zeros fill the fifteen bits between. Every
    // RRR group here and DecoderMips64AluOpRR pass this same string.
    super(32, true, "11111100000000000000011111111111");
    // The first four members are shared with DecoderMips64TArithmeticRRR.
    this.add(DecoderAdd.get());
    this.add(DecoderAddu.get());
    this.add(DecoderSub.get());
    this.add(DecoderSubu.get());
    this.add(DecoderMul.get());
    this.add(DecoderMul_reg.get());
    this.add(DecoderMuh_reg.get());
    this.add(DecoderMulu_reg.get());
    this.add(DecoderMuhu_reg.get());
    this.add(DecoderDmul_reg.get());
    this.add(DecoderDmuh_reg.get());
    this.add(DecoderDmulu_reg.get());
    this.add(DecoderDmuhu_reg.get());
  }

}
