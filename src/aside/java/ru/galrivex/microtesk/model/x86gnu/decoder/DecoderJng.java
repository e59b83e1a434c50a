/*
 * Decodes a 16-bit image whose leading byte is 01111110 into a jng built from an operand read
 * through DecoderREL8. get() lazily creates one shared decoder, and decode returns null as soon as
 * a match or operand read fails.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jng;

public final class DecoderJng extends DecoderItem {
  private static DecoderJng instance = null;

  public static DecoderJng get() {
    if (null == instance)
      instance = new DecoderJng();

    return instance;
  }

  private DecoderJng() {
    // The mask fixes the leading byte to the pattern's 01111110 and leaves the trailing eight bits
    // free, so any operand byte passes this check.
    super(16, true, "0111111000000000", "1111111100000000");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    IsaPrimitive rel;

    if (!matchNextOpc(image, BitVector.valueOf("01111110", 2, 8)))
      return null;

    rel = readNextPrimitive(image, DecoderREL8.get());
    if (null == rel) return null;

    return newResult(new jng(rel));
  }

}
