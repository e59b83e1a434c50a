/*
 * Matches the one 14-bit image for MVALE3 and returns a DecoderResult with a fresh MVALE3, or null
 * otherwise. A first-field value of 110 distinguishes it from the MVALE1 and MVALE2 patterns.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MVALE3;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMVALE3 extends DecoderItem {

  private static DecoderMVALE3 instance = null;

  public static DecoderMVALE3 get() {
    if (null == instance) {
      instance = new DecoderMVALE3();
    }
    return instance;
  }

  private DecoderMVALE3() {
    // Pattern traced from decode: 110+1000+0111+101 = 11010000111101; the mask string is fourteen
    // ones.
    super(14, true, "11010000111101", "11111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);

    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("1000", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0111", 2, 4)))
      return null;
    // The 101 here, not 001, separates this from the MVAE3 encoding.
    if (!matchNextOpc(image, BitVector.valueOf("101", 2, 3)))
      return null;
    return newResult(new MVALE3());
  }
}
