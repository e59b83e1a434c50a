/*
 * Matches one fixed 14-bit encoding into an MCVAU result. It uses the same four-field layout as
 * MCVAC and MCVAP, with a third field of 1011.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MCVAU;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMCVAU extends DecoderItem {
  private static DecoderMCVAU instance = null;

  public static DecoderMCVAU get() {
    if (null == instance) {
      instance = new DecoderMCVAU();
    }
    return instance;
  }

  private DecoderMCVAU() {
    // The opcode is 011+0111+1011+001 = 01101111011001, so decode's fields and this string agree
    // bit for bit.
    super(
      14,
      true,
      "01101111011001",
      "11111111111111"
    );
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    // Restricts img to bits 0 through getMaxImageSize()-1 for the field checks that follow.
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("0111", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("1011", 2, 4))) {
      return null;
    }
    // The final 3-bit field brings the total to 3+4+4+3 = 14 bits, the declared length.
    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3))) {
      return null;
    }
    return newResult(new MCVAU());
  }
}
