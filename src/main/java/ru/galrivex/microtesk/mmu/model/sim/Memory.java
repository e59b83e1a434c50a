package ru.galrivex.microtesk.mmu.model.sim;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.util.InvariantChecks;

/**
 * The main memory, addressed by bytes: an entry of {@code getDataBitSize()} bits holds the bytes
 * from an address aligned to its size, and every address hits. Entries never written read as
 * zeros.
 */
public abstract class Memory<E extends Data, A extends Address> extends Buffer<E, A> {
  private final BigInteger length;
  private final Map<BigInteger, E> entries = new HashMap<>();

  /**
   * The older form: the subclass makes the entries and tells their size.
   */
  public Memory(final BigInteger length) {
    InvariantChecks.checkNotNull(length);
    this.length = length;
  }

  public Memory(final Struct<E> entry, final A address, final BigInteger length) {
    super(entry, address);

    InvariantChecks.checkNotNull(length);
    this.length = length;
  }

  protected int getDataBitSize() {
    return newEmptyData().asBitVector().getBitSize();
  }

  public final BigInteger getLength() {
    return length;
  }

  @Override
  public boolean isHit(final A address) {
    InvariantChecks.checkNotNull(address);
    return true;
  }

  @Override
  public E getData(final A address) {
    InvariantChecks.checkNotNull(address);

    final E entry = entries.get(getIndex(address));
    return null != entry ? entry : newData(BitVector.newEmpty(getDataBitSize()));
  }

  @Override
  public E setData(final A address) {
    InvariantChecks.checkNotNull(address);

    final BigInteger index = getIndex(address);
    E entry = entries.get(index);
    if (null == entry) {
      entry = newData(BitVector.newEmpty(getDataBitSize()));
      entries.put(index, entry);
    }
    return entry;
  }

  @Override
  void reset() {
    entries.clear();
  }

  private BigInteger getIndex(final A address) {
    final int bytes = getDataBitSize() / Byte.SIZE;
    final BigInteger value = address.getValue().bigIntegerValue();
    return bytes > 1 ? value.divide(BigInteger.valueOf(bytes)) : value;
  }
}
