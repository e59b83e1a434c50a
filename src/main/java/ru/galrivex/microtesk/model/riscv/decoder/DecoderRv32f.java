/*
 * Gathers 28 decoders into one lazily built group, each fetched through its own get() so the group
 * shares their single instances. The group passes null instead of a pattern.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderRv32f extends DecoderGroup {
  private static DecoderRv32f instance = null;

  public static DecoderRv32f get() {
    if (null == instance) {
      instance = new DecoderRv32f();
    }
    return instance;
  }

  private DecoderRv32f() {
    super(32,true,null);
    add(DecoderFlw.get());
    add(DecoderFsw.get());
    add(DecoderFadd_s.get());
    add(DecoderFsub_s.get());
    add(DecoderFmul_s.get());
    add(DecoderFdiv_s.get());
    add(DecoderFmin_s.get());
    add(DecoderFmax_s.get());
    add(DecoderFsqrt_s.get());
    add(DecoderFsgnj_s.get());
    add(DecoderFsgnjn_s.get());
    add(DecoderFsgnjx_s.get());
    add(DecoderFmadd_s.get());
    add(DecoderFmsub_s.get());
    add(DecoderFnmadd_s.get());
    add(DecoderFnmsub_s.get());
    add(DecoderFcvt_w_s.get());
    add(DecoderFcvt_wu_s.get());
    // Here both _s2 variants follow the two plain conversions, whereas DecoderRv32d places each
    // _d2 right after its plain form.
    add(DecoderFcvt_w_s2.get());
    add(DecoderFcvt_wu_s2.get());
    add(DecoderFcvt_s_w.get());
    add(DecoderFcvt_s_wu.get());
    // The Fmv pair lives in this group, while DecoderRv64f holds none, and DecoderRv64d keeps its
    // own _d pair.
    add(DecoderFmv_x_w.get());
    add(DecoderFmv_w_x.get());
    add(DecoderFeq_s.get());
    add(DecoderFlt_s.get());
    add(DecoderFle_s.get());
    add(DecoderFclass_s.get());
  }
}
