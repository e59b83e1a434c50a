/*
 * Pairs a decoded primitive with the number of image bits it took, which DecoderItem adds to its
 * position when decoders are nested.
 */
package ru.galrivex.microtesk.model.decoder;

import ru.galrivex.fortress.util.InvariantChecks;
import ru.galrivex.microtesk.model.IsaPrimitive;

/**
 * A decoded primitive and the number of image bits it takes.
 */
public final class DecoderResult {
  private final IsaPrimitive primitive;
  private final int bitSize;

  /**
   * Rejects a null primitive and a negative size; a size of 0 is allowed.
   */
  public DecoderResult(final IsaPrimitive primitive, final int bitSize) {
    InvariantChecks.checkNotNull(primitive);
    InvariantChecks.checkGreaterOrEqZero(bitSize);

    this.primitive = primitive;
    this.bitSize = bitSize;
  }

  public IsaPrimitive getPrimitive() {
    return primitive;
  }

  public int getBitSize() {
    return bitSize;
  }
}
