/*
 * Checks an instruction image against the fixed MVAE3 encoding and, on a full match, returns a
 * DecoderResult with a fresh MVAE3; otherwise null. isOpcMatch gives an early exit, then four
 * fields are matched in sequence.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MVAE3;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMVAE3 extends DecoderItem {

  private static DecoderMVAE3 instance = null;

  public static DecoderMVAE3 get() {
    if (null == instance) {
      instance = new DecoderMVAE3();
    }
    return instance;
  }

  private DecoderMVAE3() {
    // The leading field 110 sets this apart from the MVAE1 and MVAE2 patterns, which use 000 and
    // 100: 110+1000+0111+001 = 11010000111001.
    super(14, true, "11010000111001", "11111111111111");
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
    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3)))
      return null;
    return newResult(new MVAE3());
  }
}
