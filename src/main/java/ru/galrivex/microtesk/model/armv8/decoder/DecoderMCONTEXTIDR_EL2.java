/*
 * Matches one fixed 15-bit encoding into an MCONTEXTIDR_EL2 result. It checks the same fields as
 * the EL12 decoder except the second, which is 100 instead of 101.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MCONTEXTIDR_EL2;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMCONTEXTIDR_EL2 extends DecoderItem {
  private static DecoderMCONTEXTIDR_EL2 instance = null;

  public static DecoderMCONTEXTIDR_EL2 get() {
    if (null == instance) {
      instance = new DecoderMCONTEXTIDR_EL2();
    }
    return instance;
  }

  private DecoderMCONTEXTIDR_EL2() {
    // Joining the fields checked in decode, 1+100+1101+0000+001, gives exactly this string,
    // 110011010000001.
    super(
      15,
      true,
      "110011010000001",
      "111111111111111"
    );
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    // Keeps bits 0 through getMaxImageSize()-1 of img, so the field matches below see only that
    // many bits, whatever the input length.
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    // Fields are compared in a fixed order, 1, 3, 4, 4 and 3 bits wide, and the first one that
    // fails ends decoding with null.
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3))) {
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
    return newResult(new MCONTEXTIDR_EL2());
  }
}
