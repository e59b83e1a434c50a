/*
 * Recognises one 14-bit encoding and returns a DecoderResult holding a new MVAAE1 mode object, or
 * null. get() lazily creates the single instance. decode checks the whole pattern, then four
 * fields in order, failing on the first mismatch.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMVAAE1 extends
    ru.galrivex.microtesk.model.decoder.DecoderItem {
  private static DecoderMVAAE1 instance = null;

  public static DecoderMVAAE1 get() {
    if (null == instance) {
      instance = new DecoderMVAAE1();
    }
    return instance;
  }

  private DecoderMVAAE1() {
    // The pattern is the four decode fields joined, 000 + 1000 + 0111 + 011 = 00010000111011, and
    // the widths 3+4+4+3 give 14. The second string is fourteen ones.
    super(14, true, "00010000111011", "11111111111111");
  }

  @Override
  public DecoderResult decode(final ru.galrivex.fortress.data.types.bitvector.BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }
    final ru.galrivex.fortress.data.types.bitvector.BitVector image = img.field(
        0, getMaxImageSize() - 1);

    // The position is reset before the four field checks. Any mismatch returns null, so newResult
    // is reached only when every field matches.
    resetPosition();
    if (!matchNextOpc(image, ru.galrivex.fortress.data.types.bitvector.BitVector.valueOf("000", 2, 3))) {
      return null;
    }
    if (!matchNextOpc(image, ru.galrivex.fortress.data.types.bitvector.BitVector.valueOf("1000", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, ru.galrivex.fortress.data.types.bitvector.BitVector.valueOf("0111", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, ru.galrivex.fortress.data.types.bitvector.BitVector.valueOf("011", 2, 3))) {
      return null;
    }

    return newResult(new ru.galrivex.microtesk.model.armv8.mode.MVAAE1());
  }
}
