/*
 * Groups decoders for the 32-bit DELTA mode. DecoderDELTA_IMM, its only member, is added in the
 * private constructor, so the group is filled when get() first builds it.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderDELTA extends DecoderGroup {
  private static DecoderDELTA instance = null;

  public static DecoderDELTA get() {
    if (null == instance) {
      instance = new DecoderDELTA();
    }
    return instance;
  }

  private DecoderDELTA() {
    super(32, true, null);
    add(DecoderDELTA_IMM.get());
  }
}
