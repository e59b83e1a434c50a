/*
 * Decodes a 4-bit field into an EQCOND mode only when it is 0000. The all-ones mask means each of
 * the other 15 values returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.EQCOND;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderEQCOND extends DecoderItem {
  private static DecoderEQCOND instance = null;

  public static DecoderEQCOND get() {
    if (null == instance) {
      instance = new DecoderEQCOND();
    }
    return instance;
  }

  private DecoderEQCOND() {
    super(4, true, "0000", "1111");
  }

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    // With a maximum image size of 4, this takes the bit range 0 through 3 of whatever image is
    // passed in.
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4))) {
      return null;
    }

    return newResult(new EQCOND());
  }
}
