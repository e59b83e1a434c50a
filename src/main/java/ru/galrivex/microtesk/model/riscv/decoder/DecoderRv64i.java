/*
 * Groups twelve decoders, Lwu, Ld, Sd and nine names ending in w, under one lazily created
 * instance. It passes null rather than the pattern string DecoderRv64m uses.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderRv64i extends DecoderGroup {
  private static DecoderRv64i instance = null;

  public static DecoderRv64i get() {
    if (null == instance) {
      instance = new DecoderRv64i();
    }
    return instance;
  }

  private DecoderRv64i() {
    super(32,true,null);
    add(DecoderLwu.get());
    add(DecoderLd.get());
    add(DecoderSd.get());
    add(DecoderAddiw.get());
    add(DecoderSlliw.get());
    add(DecoderSrliw.get());
    add(DecoderSraiw.get());
    add(DecoderAddw.get());
    add(DecoderSubw.get());
    add(DecoderSllw.get());
    add(DecoderSrlw.get());
    add(DecoderSraw.get());
  }
}
