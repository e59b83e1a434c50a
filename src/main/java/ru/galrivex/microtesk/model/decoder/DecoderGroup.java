package ru.galrivex.microtesk.model.decoder;

import java.util.ArrayList;
import java.util.List;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.util.InvariantChecks;

/**
 * Decoders tried in the order they were added; the first that recognizes the image wins.
 */
public abstract class DecoderGroup extends Decoder {
  private final List<Decoder> decoders = new ArrayList<>();

  protected DecoderGroup(final int size, final boolean fixedSize, final String opcMask) {
    super(size, fixedSize, null, null);
  }

  protected final void add(final Decoder decoder) {
    InvariantChecks.checkNotNull(decoder);
    decoders.add(decoder);
  }

  /**
   * Each member sees at most its own size of the image, taken from the top; a member of size 0,
   * which reads no bits, sees the whole image.
   */
  @Override
  public DecoderResult decode(final BitVector image) {
    InvariantChecks.checkNotNull(image);
    final int top = image.getBitSize() - 1;
    for (final Decoder decoder : decoders) {
      final int bitSize = Math.min(image.getBitSize(), decoder.getSize());
      final DecoderResult result =
          decoder.decode(0 == bitSize ? image : image.field(top, top - bitSize + 1).copy());
      if (null != result) {
        return result;
      }
    }
    return null;
  }
}
