package ru.galrivex.microtesk.mmu.model.sim;

import java.math.BigInteger;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A buffer whose entries lie in memory (e.g. a page table): an entry is read through the MMU at
 * its address. The MMU's own accesses write them.
 */
public abstract class MmuMapping<E extends Data, A extends Address> extends Buffer<E, A> {
  private final BigInteger length;
  private final Matcher<E, A> matcher;

  /**
   * The sets, ways, policy and indexer describe the table; an entry is found by its address in
   * memory, and the matcher tells whether it belongs to the address.
   */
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
    return newData(getMmu().readEntry(address));
  }

  @Override
  public E setData(final A address) {
    throw new UnsupportedOperationException(
        "Entries in memory are written through the MMU: " + getClass().getSimpleName());
  }
}
