/*
 * Groups eleven decoders, Lr_d, Sc_d and the Amo*_d family, matching DecoderRv32a member for
 * member with _d in place of _w.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderRv64a extends DecoderGroup {
  private static DecoderRv64a instance = null;

  public static DecoderRv64a get() {
    if (null == instance) {
      instance = new DecoderRv64a();
    }
    return instance;
  }

  private DecoderRv64a() {
    // Null pattern, as in DecoderRv32a, while the M groups pass a mask string.
    super(32,true,null);
    add(DecoderLr_d.get());
    add(DecoderSc_d.get());
    add(DecoderAmoswap_d.get());
    add(DecoderAmoadd_d.get());
    add(DecoderAmoand_d.get());
    add(DecoderAmoor_d.get());
    add(DecoderAmoxor_d.get());
    add(DecoderAmomin_d.get());
    add(DecoderAmomax_d.get());
    add(DecoderAmominu_d.get());
    add(DecoderAmomaxu_d.get());
  }
}
