/*
 * Groups Add, Sub, Xor, Or and And, the same instances DecoderRv32i holds, in one lazily created
 * instance.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderRv32i_arithmetic_rrr extends DecoderGroup {
  private static DecoderRv32i_arithmetic_rrr instance = null;

  public static DecoderRv32i_arithmetic_rrr get() {
    if (null == instance) {
      instance = new DecoderRv32i_arithmetic_rrr();
    }
    return instance;
  }

  private DecoderRv32i_arithmetic_rrr() {
    // Same string as DecoderRemw's mask, so unlike the _rri group the top 7 bits are also set.
    super(32,true,"11111110000000000111000001111111");
    add(DecoderAdd.get());
    add(DecoderSub.get());
    add(DecoderXor.get());
    add(DecoderOr.get());
    add(DecoderAnd.get());
  }
}
