/*
 * Collects the Addi, Addiu, Aui and Addiupc decoders into one DecoderGroup. get() builds the group
 * on its first call and returns it unchanged afterwards.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMips32ArithmeticRRI extends DecoderGroup {

  private static DecoderMips32ArithmeticRRI m_instance = null;

  public static DecoderMips32ArithmeticRRI get() {
    if (null == m_instance)
      m_instance = new DecoderMips32ArithmeticRRI();
    return m_instance;
  }

  private DecoderMips32ArithmeticRRI() {
    // The mask sets only bits 31..26. Bits 25..0 are left to the members.
    super(32, true, "11111100000000000000000000000000");
    // Members are added in this order, each taken from its own get().
    this.add(DecoderAddi.get());
    this.add(DecoderAddiu.get());
    this.add(DecoderAui.get());
    this.add(DecoderAddiupc.get());
  }

}
