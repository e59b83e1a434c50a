/*
 * Gathers 28 decoders into one group that is built on the first get() call and returned unchanged
 * afterwards. Each member comes from its own get(), so the group holds that class's single
 * instance rather than a private copy.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderRv32d extends DecoderGroup {
  private static DecoderRv32d instance = null;

  public static DecoderRv32d get() {
    if (null == instance) {
      instance = new DecoderRv32d();
    }
    return instance;
  }

  private DecoderRv32d() {
    // Passes null where DecoderRv32m passes a pattern string.
    super(32,true,null);
    add(DecoderFld.get());
    add(DecoderFsd.get());
    add(DecoderFadd_d.get());
    add(DecoderFsub_d.get());
    add(DecoderFmul_d.get());
    add(DecoderFdiv_d.get());
    add(DecoderFmin_d.get());
    add(DecoderFmax_d.get());
    add(DecoderFsqrt_d.get());
    add(DecoderFsgnj_d.get());
    add(DecoderFsgnjn_d.get());
    add(DecoderFsgnjx_d.get());
    add(DecoderFmadd_d.get());
    add(DecoderFmsub_d.get());
    add(DecoderFnmadd_d.get());
    add(DecoderFnmsub_d.get());
    // Fcvt_w_d and Fcvt_w_d2 are separate decoders added next to each other, and the same holds
    // for the wu pair. DecoderRv32f orders its _s2 variants differently.
    add(DecoderFcvt_w_d.get());
    add(DecoderFcvt_w_d2.get());
    add(DecoderFcvt_wu_d.get());
    add(DecoderFcvt_wu_d2.get());
    add(DecoderFcvt_d_w.get());
    add(DecoderFcvt_d_wu.get());
    add(DecoderFcvt_s_d.get());
    add(DecoderFcvt_d_s.get());
    add(DecoderFeq_d.get());
    add(DecoderFlt_d.get());
    add(DecoderFle_d.get());
    add(DecoderFclass_d.get());
  }
}
