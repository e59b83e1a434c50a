/*
 * Collects fifteen 32-bit decoders, from arithmetic and compares to register moves, into one
 * group. The group is built once, on the first call to get().
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderFP extends DecoderGroup {
  private static DecoderFP instance = null;

  public static DecoderFP get() {
    if (null == instance) {
      instance = new DecoderFP();
    }

    return instance;
  }

  private DecoderFP() {
    super(32, true, null);
    add(DecoderADD_S.get());
    add(DecoderSUB_S.get());
    add(DecoderMUL_S.get());
    add(DecoderNEG_S.get());
    add(DecoderABS_S.get());
    add(DecoderC_EQ_S.get());
    add(DecoderC_LT_S.get());
    add(DecoderC_LE_S.get());
    // Among the seven move decoders added from here on, every pair differs in at least one bit
    // that both of their masks fix.
    add(DecoderMOV_S.get());
    add(DecoderMTF.get());
    add(DecoderMFF.get());
    add(DecoderMOVT_S.get());
    add(DecoderMOVF_S.get());
    add(DecoderMOVN_S.get());
    add(DecoderMOVZ_S.get());
  }
}
