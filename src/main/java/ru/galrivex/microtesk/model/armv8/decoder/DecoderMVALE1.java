/*
 * Matches one fixed 14-bit encoding and returns a DecoderResult wrapping a new MVALE1, or null on
 * mismatch. Its last field, 101, is the only difference from the MVAE1 pattern 00010000111001.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MVALE1;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMVALE1 extends DecoderItem {

  private static DecoderMVALE1 instance = null;

  public static DecoderMVALE1 get() {
    if (null == instance) {
      instance = new DecoderMVALE1();
    }
    return instance;
  }

  private DecoderMVALE1() {
    // 000+1000+0111+101 joined = 00010000111101, the same bits the sequential field checks in
    // decode require.
    super(14, true, "00010000111101", "11111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    // Trimmed to the maximum image size so the field checks see only this item's bits.
    final BitVector image = img.field(0, getMaxImageSize() - 1);

    resetPosition();
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("1000", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("0111", 2, 4)))
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("101", 2, 3)))
      return null;
    return newResult(new MVALE1());
  }
}
