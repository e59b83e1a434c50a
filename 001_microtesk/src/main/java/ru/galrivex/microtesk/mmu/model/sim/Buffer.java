package ru.galrivex.microtesk.mmu.model.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;

/**
 * A buffer of the memory subsystem: entries of type {@code E} looked up by addresses of type
 * {@code A}.
 */
public abstract class Buffer<E extends Data, A extends Address> {
  /**
   * Tells whether the buffer holds the entry of the address.
   */
  public abstract boolean isHit(A address);

  /**
   * Returns the entry of the address.
   */
  public abstract E getData(A address);

  /**
   * Returns the entry of the address to be written, allocating it if the buffer lacks it: what is
   * assigned to the result is stored in the buffer.
   */
  public abstract E setData(A address);

  /**
   * Makes an entry from its bits; a value narrower than the entry is zero-extended.
   */
  protected E newData(final BitVector value) {
    throw new UnsupportedOperationException(getClass().getSimpleName() + " makes no entries");
  }

  protected final E newEmptyData() {
    return newData(BitVector.newEmpty(1));
  }
}
