package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.op.jng;

/**
 * Decodes a 16-bit image whose top 8 bits match the fixed pattern into a jng operation with one
 * operand.
 */
public final class DecoderJng extends DecoderItem {

  private static DecoderJng instance = null;

  /**
   * Get the singleton instance.
   * @return the singleton instance.
   */
  public static DecoderJng get() {
    if (null == instance) {
      instance = new DecoderJng();
    }
    return instance;
  }

  private DecoderJng() {
    // The mask fixes only the top 8 bits, so the low 8 bits are left for the operand that
    // DecoderREL8 reads.
    super(
      16,
      true, 
      "0111111000000000",
      "1111111100000000"
    );
  }

  /**
   * Decodes the provided instruction image.
   * @param image the instruction image. 
   * @return the decoding result or {@code null} if the image was not decoded.
   */
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    IsaPrimitive rel = null;
    if (!matchNextOpc(image, BitVector.valueOf("01111110", 2, 8))) {
      return null;
    }              
    rel = readNextPrimitive(image, DecoderREL8.get());
    if (null == rel) return null;

    return newResult(new jng(rel));
  }
}
