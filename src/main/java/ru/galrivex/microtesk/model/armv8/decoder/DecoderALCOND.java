/*
 * Recognises only the 4-bit image 1110 and turns it into an operand-free ALCOND; every other image
 * gives null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.ALCOND;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderALCOND extends DecoderItem {
  private static DecoderALCOND instance = null;

  public static DecoderALCOND get() {
    if (null == instance) {
      instance = new DecoderALCOND();
    }
    return instance;
  }

  private DecoderALCOND() {
    // This is a 4-bit decoder, not a 32-bit one. Only 1110 matches, giving an ALCOND with no
    // operands.
    super(4, true, "1110", "1111");
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    // Keeps bits 0 through 3 of the input, and resetPosition puts the read cursor back at the
    // first bit, because the one instance from get serves every decode.
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    // With mask 1111, isOpcMatch has already fixed all four bits, so this step only consumes them.
    if (!matchNextOpc(image, BitVector.valueOf("1110", 2, 4))) {
      return null;
    }

    return newResult(new ALCOND());
  }
}
