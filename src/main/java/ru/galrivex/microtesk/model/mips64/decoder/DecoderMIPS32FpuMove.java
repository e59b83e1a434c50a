/*
 * Gathers thirteen move-related instruction decoders into one shared group that has no group mask.
 * Each child is obtained through its own get method and added in the order listed.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMIPS32FpuMove extends DecoderGroup {
  private static DecoderMIPS32FpuMove instance = null;
  public static DecoderMIPS32FpuMove get() {
    if (null == instance) {
      instance = new DecoderMIPS32FpuMove();
    }
    return instance;
  }

  private DecoderMIPS32FpuMove() {
    // The mask argument is null, so this group supplies no mask string of its own.
    super(32, true, null);

    add(DecoderCfc1.get());
    add(DecoderCtc1.get());
    add(DecoderMfc1.get());
    add(DecoderMtc1.get());
    add(DecoderMfhc1.get());
    add(DecoderMthc1.get());
    add(DecoderMov_fmt.get());
    add(DecoderMovf.get());
    add(DecoderMovf_fmt.get());
    add(DecoderMovn_fmt.get());
    add(DecoderMovt.get());
    add(DecoderMovt_fmt.get());
    add(DecoderMovz_fmt.get());
  }
}
