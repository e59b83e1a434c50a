/*
 * A 32-bit decoder group with no fixed value mask that holds twenty-eight member decoders, each
 * added through its singleton get.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderPowerPCMmuOp extends DecoderGroup {

  private static DecoderPowerPCMmuOp instance = null;

  /**
   * Lazily builds the group on the first call; building it also obtains every member decoder.
   */
  public static DecoderPowerPCMmuOp get() {
    if (null == instance) {
      instance = new DecoderPowerPCMmuOp();
    }
    return instance;
  }

  /**
   * Members are added in the order of the calls below, four per base name: the plain name, then
   * the u, x and ux suffixes.
   */
  private DecoderPowerPCMmuOp() {
    super(
      32 /* length */,
      true,
      null /* fixedValueMask */
    );

    add(DecoderStw.get());
    add(DecoderStwu.get());
    add(DecoderStwx.get());
    add(DecoderStwux.get());
    add(DecoderStb.get());
    add(DecoderStbu.get());
    add(DecoderStbx.get());
    add(DecoderStbux.get());
    add(DecoderSth.get());
    add(DecoderSthu.get());
    add(DecoderSthx.get());
    add(DecoderSthux.get());
    add(DecoderLwz.get());
    add(DecoderLwzu.get());
    add(DecoderLwzx.get());
    add(DecoderLwzux.get());
    add(DecoderLbz.get());
    add(DecoderLbzu.get());
    add(DecoderLbzx.get());
    add(DecoderLbzux.get());
    add(DecoderLhz.get());
    add(DecoderLhzu.get());
    add(DecoderLhzx.get());
    add(DecoderLhzux.get());
    add(DecoderLha.get());
    add(DecoderLhau.get());
    add(DecoderLhax.get());
    add(DecoderLhaux.get());
  }
}
