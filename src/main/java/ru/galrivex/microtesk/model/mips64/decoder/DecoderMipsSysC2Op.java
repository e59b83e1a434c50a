/*
 * Collects four 32-bit decoders into one group that is created lazily, like the sibling groups.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMipsSysC2Op extends DecoderGroup {

  private static DecoderMipsSysC2Op instance = null;
  public static DecoderMipsSysC2Op get() {
    if (null == instance) {
      instance = new DecoderMipsSysC2Op();
    }

    return instance;
  }

  private DecoderMipsSysC2Op() {
    // Unlike the C0, debug, trap and top-level groups, which pass null here, this group passes a
    // 32-character string whose leading eleven bits are set.
    super(32, true, "11111111111000000000000000000000");

    add(DecoderDmfc2.get());
    add(DecoderDmtc2.get());
    add(DecoderMfc2.get());
    add(DecoderMtc2.get());
  };

}
