package ru.galrivex.microtesk.mmu.model.sim;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A set-associative buffer: the indexer picks the set, the matcher finds the way holding the
 * address, and the eviction policy picks the way that a new entry replaces.
 */
public abstract class Cache<E extends Data, A extends Address> extends Buffer<E, A> {
  private final BigInteger length;
  private final int associativity;
  private final PolicyId policyId;
  private final Indexer<A> indexer;
  private final Matcher<E, A> matcher;

  private final Map<BigInteger, EntrySet<E>> sets = new HashMap<>();

  public Cache(
      final BigInteger length,
      final int associativity,
      final PolicyId policyId,
      final Indexer<A> indexer,
      final Matcher<E, A> matcher) {
    InvariantChecks.checkNotNull(length);
    InvariantChecks.checkGreaterThanZero(associativity);
    InvariantChecks.checkNotNull(policyId);
    InvariantChecks.checkNotNull(indexer);
    InvariantChecks.checkNotNull(matcher);

    this.length = length;
    this.associativity = associativity;
    this.policyId = policyId;
    this.indexer = indexer;
    this.matcher = matcher;
  }

  protected abstract A newAddress();

  public final BigInteger getLength() {
    return length;
  }

  public final int getAssociativity() {
    return associativity;
  }

  public final PolicyId getPolicyId() {
    return policyId;
  }

  @Override
  public boolean isHit(final A address) {
    InvariantChecks.checkNotNull(address);
    return findWay(getSet(address), address) >= 0;
  }

  /**
   * Returns the entry held for the address (marking it used), or an empty one on a miss.
   */
  @Override
  public E getData(final A address) {
    InvariantChecks.checkNotNull(address);

    final EntrySet<E> set = getSet(address);
    final int way = findWay(set, address);
    if (way < 0) {
      return newEmptyData();
    }

    set.policy.accessed(way);
    return set.entries.get(way);
  }

  /**
   * Returns the entry held for the address or, on a miss, a new empty one put in the way that the
   * policy evicts.
   */
  @Override
  public E setData(final A address) {
    InvariantChecks.checkNotNull(address);

    final EntrySet<E> set = getSet(address);
    final int hitWay = findWay(set, address);
    if (hitWay >= 0) {
      set.policy.accessed(hitWay);
      return set.entries.get(hitWay);
    }

    final int way = set.entries.size() < associativity ? set.entries.size() : set.policy.victim();
    final E entry = newEmptyData();

    if (way == set.entries.size()) {
      set.entries.add(entry);
    } else {
      set.entries.set(way, entry);
    }

    set.policy.filled(way);
    return entry;
  }

  private EntrySet<E> getSet(final A address) {
    final BitVector index = indexer.getIndex(address);
    InvariantChecks.checkNotNull(index);

    final BigInteger key = index.bigIntegerValue();
    EntrySet<E> set = sets.get(key);
    if (null == set) {
      set = new EntrySet<>(EvictionPolicy.newPolicy(policyId, associativity));
      sets.put(key, set);
    }
    return set;
  }

  private int findWay(final EntrySet<E> set, final A address) {
    for (int way = 0; way < set.entries.size(); way++) {
      if (matcher.areMatching(set.entries.get(way), address)) {
        return way;
      }
    }
    return -1;
  }

  private static final class EntrySet<E> {
    private final List<E> entries = new ArrayList<>();
    private final EvictionPolicy policy;

    private EntrySet(final EvictionPolicy policy) {
      this.policy = policy;
    }
  }
}
