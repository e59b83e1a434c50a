/*
 * Decodes the fixed 15-bit encoding 101100000000001 into an MCTR_EL0 result. It returns null as
 * soon as isOpcMatch or any of the five field checks fails.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MCTR_EL0;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMCTR_EL0 extends DecoderItem {
  private static DecoderMCTR_EL0 instance = null;

  public static DecoderMCTR_EL0 get() {
    if (null == instance) {
      instance = new DecoderMCTR_EL0();
    }
    return instance;
  }

  private DecoderMCTR_EL0() {
    // The opcode is 1+011+0000+0000+001 = 101100000000001, the same fields that decode tests one
    // by one.
    super(
      15,
      true,
      "101100000000001",
      "111111111111111"
    );
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    // Trims img to bits 0 through getMaxImageSize()-1 before any field is compared.
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
      return null;
    }
    // BitVector.valueOf("011", 2, 3) parses "011" in radix 2 into a 3-bit vector, so its width
    // equals the field being matched.
    if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3))) {
      return null;
    }
    return newResult(new MCTR_EL0());
  }
}
