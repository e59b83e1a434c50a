/*
 * Groups the Xori, Ori and Andi decoders, the same instances DecoderRv32i holds, under one lazily
 * created instance.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderRv32i_arithmetic_rri extends DecoderGroup {
  private static DecoderRv32i_arithmetic_rri instance = null;

  public static DecoderRv32i_arithmetic_rri get() {
    if (null == instance) {
      instance = new DecoderRv32i_arithmetic_rri();
    }
    return instance;
  }

  private DecoderRv32i_arithmetic_rri() {
    // Only a 3-bit run and the low 7 bits are 1: 17 zeros, 111, 00000, 1111111.
    super(32,true,"00000000000000000111000001111111");
    add(DecoderXori.get());
    add(DecoderOri.get());
    add(DecoderAndi.get());
  }
}
