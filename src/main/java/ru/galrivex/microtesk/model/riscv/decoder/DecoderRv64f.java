/*
 * Groups six Fcvt decoders whose names carry l or lu, built once and reused. It holds no Fmv pair,
 * unlike DecoderRv64d.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderRv64f extends DecoderGroup {
  private static DecoderRv64f instance = null;

  public static DecoderRv64f get() {
    if (null == instance) {
      instance = new DecoderRv64f();
    }
    return instance;
  }

  private DecoderRv64f() {
    super(32,true,null);
    add(DecoderFcvt_l_s.get());
    add(DecoderFcvt_lu_s.get());
    add(DecoderFcvt_l_s2.get());
    add(DecoderFcvt_lu_s2.get());
    add(DecoderFcvt_s_l.get());
    add(DecoderFcvt_s_lu.get());
  }
}
