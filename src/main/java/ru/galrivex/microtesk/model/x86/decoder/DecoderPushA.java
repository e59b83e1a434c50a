/*
 * Matches the 8-bit image 01100000 and returns a pushA operation with no operands, or null on any
 * other image.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.op.pushA;

/**
 * Decodes pushA: 8 bits of fixed fields and operands.
 */
public final class DecoderPushA extends DecoderItem {
  private static DecoderPushA instance = null;

  public static DecoderPushA get() {
    if (null == instance)
      instance = new DecoderPushA();
    return instance;
  }

  private DecoderPushA() {
    super(8, true, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();



    // All 8 bits are fixed, so this one check covers the whole image. It differs from popA's byte
    // only in the last bit.
    if (!matchNextOpc(image, BitVector.valueOf("01100000", 2, 8)))
      return null;

    return newResult(new pushA());
  }
}
