/*
 * Groups eleven decoders, Lr_w, Sc_w and the Amo*_w family, into one instance created on the first
 * get() call. The group gets a 32-bit width and null where DecoderRv32m passes a mask string.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderRv32a extends DecoderGroup {
  private static DecoderRv32a instance = null;

  public static DecoderRv32a get() {
    if (null == instance) {
      instance = new DecoderRv32a();
    }
    return instance;
  }

  private DecoderRv32a() {
    super(32,true,null);
    add(DecoderLr_w.get());
    add(DecoderSc_w.get());
    add(DecoderAmoswap_w.get());
    add(DecoderAmoadd_w.get());
    add(DecoderAmoand_w.get());
    add(DecoderAmoor_w.get());
    add(DecoderAmoxor_w.get());
    add(DecoderAmomin_w.get());
    add(DecoderAmomax_w.get());
    add(DecoderAmominu_w.get());
    add(DecoderAmomaxu_w.get());
  }
}
