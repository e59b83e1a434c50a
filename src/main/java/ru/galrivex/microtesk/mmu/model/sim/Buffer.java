package ru.galrivex.microtesk.mmu.model.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A buffer of the memory subsystem: entries of type {@code E} looked up by addresses of type
 * {@code A}. A buffer given an entry and an address makes new ones of their form; one of the
 * older form makes them itself ({@link #newData}, {@link #newAddress}).
 */
public abstract class Buffer<E extends Data, A extends Address> {
  private final Struct<E> entry;
  private final A address;

  protected Buffer() {
    this.entry = null;
    this.address = null;
  }

  protected Buffer(final Struct<E> entry, final A address) {
    InvariantChecks.checkNotNull(entry);
    InvariantChecks.checkNotNull(address);

    this.entry = entry;
    this.address = address;
  }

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
   * The newer name of {@link #getData}.
   */
  public final E readEntry(final A address) {
    return getData(address);
  }

  /**
   * The newer name of {@link #setData}.
   */
  public final E writeEntry(final A address) {
    return setData(address);
  }

  /**
   * Drops the entries that the buffer holds.
   */
  void reset() {}

  /**
   * Stores the bits of an entry that the buffer before this one evicts: a narrower entry keeps
   * the low bits (the data, which entries put last).
   */
  void putEntry(final A address, final BitVector value) {
    setData(address).assign(value);
  }

  /**
   * Makes an entry from its bits; a value narrower than the entry is zero-extended.
   */
  protected E newData(final BitVector value) {
    if (null == entry) {
      throw new UnsupportedOperationException(getClass().getSimpleName() + " makes no entries");
    }
    return entry.newStruct(value);
  }

  protected final E newEmptyData() {
    return newData(BitVector.newEmpty(1));
  }

  /**
   * Makes an address of the buffer, all bits zero.
   */
  @SuppressWarnings("unchecked")
  protected A newAddress() {
    if (null == address) {
      throw new UnsupportedOperationException(getClass().getSimpleName() + " makes no addresses");
    }
    return (A) address.setValue(BitVector.newEmpty(address.getValue().getBitSize()));
  }
}
