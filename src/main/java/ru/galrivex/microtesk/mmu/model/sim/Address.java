package ru.galrivex.microtesk.mmu.model.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;

/**
 * An address of a buffer: the field that holds its value.
 */
public interface Address<T> {
  BitVector getValue();

  /**
   * Returns an address that holds the value. An address that doesn't make a new one takes the
   * value itself.
   */
  @SuppressWarnings("unchecked")
  default T setValue(final BitVector value) {
    getValue().assign(value);
    return (T) this;
  }
}
