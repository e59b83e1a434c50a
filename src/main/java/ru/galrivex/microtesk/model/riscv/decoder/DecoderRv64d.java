/*
 * Groups eight decoders, the Fcvt forms with l or lu plus the Fmv_x_d and Fmv_d_x pair, in one
 * lazily built instance. Neither this group nor DecoderRv32d adds the other.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderRv64d extends DecoderGroup {
  private static DecoderRv64d instance = null;

  public static DecoderRv64d get() {
    if (null == instance) {
      instance = new DecoderRv64d();
    }
    return instance;
  }

  private DecoderRv64d() {
    super(32,true,null);
    add(DecoderFcvt_l_d.get());
    add(DecoderFcvt_lu_d.get());
    add(DecoderFcvt_l_d2.get());
    add(DecoderFcvt_lu_d2.get());
    add(DecoderFcvt_d_l.get());
    add(DecoderFcvt_d_lu.get());
    add(DecoderFmv_x_d.get());
    add(DecoderFmv_d_x.get());
  }
}
