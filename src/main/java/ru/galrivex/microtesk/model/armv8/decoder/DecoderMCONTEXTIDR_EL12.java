/*
 * Matches one fixed 15-bit encoding and yields an MCONTEXTIDR_EL12 result. get() hands out a
 * single lazily built instance, and decode() returns null at the first mismatch.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MCONTEXTIDR_EL12;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMCONTEXTIDR_EL12 extends DecoderItem {
  private static DecoderMCONTEXTIDR_EL12 instance = null;

  public static DecoderMCONTEXTIDR_EL12 get() {
    if (null == instance) {
      instance = new DecoderMCONTEXTIDR_EL12();
    }
    return instance;
  }

  private DecoderMCONTEXTIDR_EL12() {
    // The opcode is decode's five fields joined in order: 1+101+1101+0000+001 gives
    // 110111010000001, fifteen bits, paired with a mask of fifteen ones.
    super(
      15,
      true,
      "110111010000001",
      "111111111111111"
    );
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    // The match cursor lives on the shared instance, so it is rewound before every decode;
    // otherwise the fields would be read from where the previous call stopped.
    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("101", 2, 3))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("1101", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3))) {
      return null;
    }
    return newResult(new MCONTEXTIDR_EL12());
  }
}
