/*
 * Groups five decoders, including DecoderRemw, whose constructor mask is the exact pattern string
 * passed here.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderRv64m extends DecoderGroup {
  private static DecoderRv64m instance = null;

  public static DecoderRv64m get() {
    if (null == instance) {
      instance = new DecoderRv64m();
    }
    return instance;
  }

  private DecoderRv64m() {
    super(32,true,"11111110000000000111000001111111");
    add(DecoderMulw.get());
    add(DecoderDivw.get());
    add(DecoderDivuw.get());
    add(DecoderRemw.get());
    add(DecoderRemuw.get());
  }
}
