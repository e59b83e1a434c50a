package ru.galrivex.microtesk.model.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.util.InvariantChecks;

/**
 * Recognizes a primitive in the leading (most significant) bits of a binary image. The image
 * matches when its leading bits, masked by the fixed-bit mask, equal the fixed value.
 */
public abstract class Decoder {
  private final int size;
  private final boolean fixedSize;
  private final BitVector opc;
  private final BitVector opcMask;

  protected Decoder(
      final int size,
      final boolean fixedSize,
      final String opc,
      final String opcMask) {
    InvariantChecks.checkGreaterOrEqZero(size);

    this.size = size;
    this.fixedSize = fixedSize;
    this.opc = null != opc && null != opcMask ? BitVector.valueOf(opc, 2, size) : null;
    this.opcMask = null != opc && null != opcMask ? BitVector.valueOf(opcMask, 2, size) : null;
  }

  public final int getSize() {
    return size;
  }

  /**
   * The largest image this decoder reads, in bits.
   */
  public final int getMaxImageSize() {
    return size;
  }

  public final boolean isFixedSize() {
    return fixedSize;
  }

  /**
   * Returns {@code null} when the image does not hold a primitive of this decoder.
   */
  public abstract DecoderResult decode(BitVector image);

  protected final boolean isOpcMatch(final BitVector image) {
    InvariantChecks.checkNotNull(image);
    if (image.getBitSize() < size) {
      return false;
    }
    if (null == opc) {
      return true;
    }
    final int top = image.getBitSize() - 1;
    final BitVector bits = image.field(top, top - size + 1);
    return bits.toBigInteger().and(opcMask.toBigInteger()).equals(opc.toBigInteger());
  }
}
