package ru.galrivex.microtesk.mmu.model.sim;

import java.math.BigInteger;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A buffer whose entries lie in memory (e.g. a page table): an entry is read through the MMU at
 * its address, and one handed out by {@link #setData} is written back to memory before the next
 * access to the buffer.
 */
public abstract class MmuMapping<E extends Data, A extends Address> extends Buffer<E, A> {
  private final BigInteger length;
  private final int associativity;
  private final PolicyId policyId;
  private final Indexer<A> indexer;
  private final Matcher<E, A> matcher;

  private A writtenAddress = null;
  private E writtenEntry = null;

  public MmuMapping(
      final BigInteger length,
      final int associativity,
      final PolicyId policyId,
      final Indexer<A> indexer,
      final Matcher<E, A> matcher) {
    InvariantChecks.checkNotNull(length);
    InvariantChecks.checkNotNull(policyId);
    InvariantChecks.checkNotNull(indexer);
    InvariantChecks.checkNotNull(matcher);

    this.length = length;
    this.associativity = associativity;
    this.policyId = policyId;
    this.indexer = indexer;
    this.matcher = matcher;
  }

  protected abstract Mmu<A> getMmu();

  protected abstract A newAddress();

  public final BigInteger getLength() {
    return length;
  }

  @Override
  public boolean isHit(final A address) {
    return matcher.areMatching(getData(address), address);
  }

  @Override
  public E getData(final A address) {
    InvariantChecks.checkNotNull(address);
    writeBack();
    return newData(getMmu().getData(address));
  }

  @Override
  public E setData(final A address) {
    final E entry = getData(address);
    writtenAddress = newAddress();
    writtenAddress.getValue().assign(address.getValue());
    writtenEntry = entry;
    return entry;
  }

  private void writeBack() {
    if (null != writtenEntry) {
      final A address = writtenAddress;
      final E entry = writtenEntry;

      writtenAddress = null;
      writtenEntry = null;

      getMmu().setData(address, entry.asBitVector());
    }
  }
}
