/*
 * Reads one primitive's image from the top down with a cursor. Reads go in field order after
 * resetPosition, each taking the bits just below those already consumed, and newResult reports how
 * many bits were used.
 */
package ru.galrivex.microtesk.model.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;

/**
 * Decodes one primitive: it reads the image field by field from its most significant bit.
 */
public abstract class DecoderItem extends Decoder {
  /**
   * Bits already consumed from the top of the current image. It lives across calls, so it must be
   * reset before a new image is read.
   */
  private int position;

  protected DecoderItem(
      final int size,
      final boolean fixedSize,
      final String opc,
      final String opcMask) {
    super(size, fixedSize, opc, opcMask);
    this.position = 0;
  }

  protected final void resetPosition() {
    position = 0;
  }

  private BitVector next(final BitVector image, final int bitSize) {
    final int top = image.getBitSize() - 1 - position;
    // Returns null without advancing when the size is not positive or too few bits remain. With a
    // 16-bit image at position 4, a 2-bit read takes bits 11..10 and moves the position to 6.
    if (bitSize <= 0 || top - bitSize + 1 < 0) {
      return null;
    }
    position += bitSize;
    return image.field(top, top - bitSize + 1).copy();
  }

  protected final boolean matchNextOpc(final BitVector image, final BitVector opc) {
    InvariantChecks.checkNotNull(image);
    InvariantChecks.checkNotNull(opc);
    final BitVector bits = next(image, opc.getBitSize());
    // The position moves past the field even when it does not match.
    return null != bits && bits.equals(opc);
  }

  protected final Immediate readNextImmediate(final BitVector image, final Type type) {
    InvariantChecks.checkNotNull(image);
    InvariantChecks.checkNotNull(type);
    final BitVector bits = next(image, type.getBitSize());
    return null != bits ? new Immediate(new Data(type, bits)) : null;
  }

  /**
   * Decodes the next field with another decoder: a fixed-size one sees exactly its bits, any
   * other the rest of the image up to its size.
   */
  @SuppressWarnings("unchecked")
  protected final <T extends IsaPrimitive> T readNextPrimitive(
      final BitVector image,
      final Decoder decoder) {
    InvariantChecks.checkNotNull(image);
    InvariantChecks.checkNotNull(decoder);

    final int top = image.getBitSize() - 1 - position;
    final int bitSize = decoder.isFixedSize() ? decoder.getSize() : Math.min(top + 1, decoder.getSize());
    if (bitSize <= 0 || top - bitSize + 1 < 0) {
      return null;
    }

    final DecoderResult result = decoder.decode(image.field(top, top - bitSize + 1).copy());
    if (null == result) {
      return null;
    }

    // Advances by the bits the nested decoder reports rather than the size of the slice it was
    // given, so a variable-size primitive takes only what it used.
    position += result.getBitSize();
    return (T) result.getPrimitive();
  }

  protected final DecoderResult newResult(final IsaPrimitive primitive) {
    return new DecoderResult(primitive, isFixedSize() ? getSize() : position);
  }
}
