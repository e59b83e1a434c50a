package ru.galrivex.microtesk.mmu.model.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;

/**
 * An entry (or address) that makes new ones of its own form.
 */
public interface Struct<T> extends Data {
  /**
   * Returns a new struct whose fields hold the value.
   */
  T newStruct(BitVector value);
}
