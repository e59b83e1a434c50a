/*
 * Matches a single fixed 14-bit encoding into an MCVAC result. It shares its first two and last
 * fields with MCVAP and MCVAU and differs only in the third field, 1010.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MCVAC;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMCVAC extends DecoderItem {
  private static DecoderMCVAC instance = null;

  public static DecoderMCVAC get() {
    if (null == instance) {
      instance = new DecoderMCVAC();
    }
    return instance;
  }

  private DecoderMCVAC() {
    // The four fields from decode join as 011+0111+1010+001 = 01101111010001, fourteen bits.
    super(
      14,
      true,
      "01101111010001",
      "11111111111111"
    );
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    // The shared singleton holds the cursor, so the cursor must be reset before the first
    // matchNextOpc.
    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("0111", 2, 4))) {
      return null;
    }
    // This third field is what separates this decoder from MCVAP (1100) and MCVAU (1011).
    if (!matchNextOpc(image, BitVector.valueOf("1010", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3))) {
      return null;
    }
    return newResult(new MCVAC());
  }
}
