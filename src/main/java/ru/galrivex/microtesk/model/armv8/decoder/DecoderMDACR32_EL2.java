/*
 * Matches a single 15-bit encoding into an MDACR32_EL2 result. It checks fields 1, 100, 0011, 0000
 * and 000 in order and returns null at the first one that differs.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MDACR32_EL2;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMDACR32_EL2 extends DecoderItem {
  private static DecoderMDACR32_EL2 instance = null;

  public static DecoderMDACR32_EL2 get() {
    if (null == instance) {
      instance = new DecoderMDACR32_EL2();
    }
    return instance;
  }

  private DecoderMDACR32_EL2() {
    // The opcode is 1+100+0011+0000+000 = 110000110000000, the concatenation of the decode fields.
    super(
      15,
      true,
      "110000110000000",
      "111111111111111"
    );
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    // Only bits 0 to getMaxImageSize()-1 of img are kept for matching.
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    // The shared singleton carries the cursor, so it is rewound before the field walk.
    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("0011", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
      return null;
    }
    return newResult(new MDACR32_EL2());
  }
}
