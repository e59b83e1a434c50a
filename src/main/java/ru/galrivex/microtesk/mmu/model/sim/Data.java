package ru.galrivex.microtesk.mmu.model.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;

/**
 * A buffer entry (or address) whose fields form one bit vector.
 */
public interface Data {
  /**
   * Returns a live view of the fields: writing into it changes them.
   */
  BitVector asBitVector();

  default void assign(final BitVector value) {
    asBitVector().assign(value);
  }
}
