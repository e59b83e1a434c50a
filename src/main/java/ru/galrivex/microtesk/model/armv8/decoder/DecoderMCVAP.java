/*
 * Decodes one fixed 14-bit encoding into an MCVAP result. The field layout is the same as MCVAC
 * and MCVAU, with the third field set to 1100.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MCVAP;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMCVAP extends DecoderItem {
  private static DecoderMCVAP instance = null;

  public static DecoderMCVAP get() {
    if (null == instance) {
      instance = new DecoderMCVAP();
    }
    return instance;
  }

  private DecoderMCVAP() {
    // The concatenation 011+0111+1100+001 gives 01101111100001, the opcode used here.
    super(
      14,
      true,
      "01101111100001",
      "11111111111111"
    );
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    // Rewinds the cursor stored on the shared instance, so fields are read from the start of this
    // image.
    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("0111", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("1100", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3))) {
      return null;
    }
    // Reached only when all four fields match; a new MCVAP is wrapped for each success.
    return newResult(new MCVAP());
  }
}
