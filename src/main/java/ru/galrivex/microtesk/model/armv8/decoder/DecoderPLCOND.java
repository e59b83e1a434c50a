/*
 * Recognises the single 4-bit pattern 0101 and yields a PLCOND with no operands, while any image
 * that fails the checks gives null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.PLCOND;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderPLCOND extends DecoderItem {
  private static DecoderPLCOND instance = null;

  public static DecoderPLCOND get() {
    if (null == instance) {
      instance = new DecoderPLCOND();
    }
    return instance;
  }

  private DecoderPLCOND() {
    super(
        4,
        true,
        "0101",
        "1111");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    // The constructor pattern already fixes all four bits, so this check matches the same value
    // and leaves no bits to read.
    if (!matchNextOpc(image, BitVector.valueOf("0101", 2, 4)))
      return null;

    return newResult(new PLCOND());
  }
}
