/*
 * Groups the eight decoders Mul through Remu in one instance created on the first get() call.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderRv32m extends DecoderGroup {
  private static DecoderRv32m instance = null;

  public static DecoderRv32m get() {
    if (null == instance) {
      instance = new DecoderRv32m();
    }
    return instance;
  }

  private DecoderRv32m() {
    // Same pattern as DecoderRemw's mask, and DecoderRv64m passes it too: top 7 bits, a 3-bit run
    // and the low 7 bits.
    super(32,true,"11111110000000000111000001111111");
    add(DecoderMul.get());
    add(DecoderMulh.get());
    add(DecoderMulhsu.get());
    add(DecoderMulhu.get());
    add(DecoderDiv.get());
    add(DecoderDivu.get());
    add(DecoderRem.get());
    add(DecoderRemu.get());
  }
}
