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
 * address, and the eviction policy picks the way that a new entry replaces. Under the write-back
 * policy a written entry is dirty, and evicting it writes it to the next buffer.
 */
public abstract class Cache<E extends Data, A extends Address> extends Buffer<E, A> {
  private final BigInteger length;
  private final int associativity;
  private final CachePolicy policy;
  private final Indexer<A> indexer;
  private final Matcher<E, A> matcher;
  private final Buffer<?, A> next;

  private final Map<BigInteger, EntrySet<E, A>> sets = new HashMap<>();

  /**
   * The older form: the subclass makes the entries, and no buffer follows this one.
   */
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
    this.policy = CachePolicy.create(EvictionPolicyId.valueOf(policyId.name()),
        WritePolicyId.WT, InclusionPolicyId.NINE, CoherenceProtocolId.NONE);
    this.indexer = indexer;
    this.matcher = matcher;
    this.next = null;
  }

  /**
   * @param next the buffer that evicted dirty entries are written to, or {@code null} if none
   */
  public Cache(
      final Struct<E> entry,
      final A address,
      final BigInteger length,
      final int associativity,
      final CachePolicy policy,
      final Indexer<A> indexer,
      final Matcher<E, A> matcher,
      final Buffer<?, A> next) {
    super(entry, address);

    InvariantChecks.checkNotNull(length);
    InvariantChecks.checkGreaterThanZero(associativity);
    InvariantChecks.checkNotNull(policy);
    InvariantChecks.checkNotNull(indexer);
    InvariantChecks.checkNotNull(matcher);

    this.length = length;
    this.associativity = associativity;
    this.policy = policy;
    this.indexer = indexer;
    this.matcher = matcher;
    this.next = next;
  }

  public final BigInteger getLength() {
    return length;
  }

  public final CachePolicy getPolicy() {
    return policy;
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

    final EntrySet<E, A> set = getSet(address);
    final int way = findWay(set, address);
    if (way < 0) {
      return newEmptyData();
    }

    set.policy.accessed(way);
    return set.entries.get(way);
  }

  /**
   * Returns the entry held for the address or, on a miss, a new empty one tagged by the matcher
   * and put in the way that the policy evicts.
   */
  @Override
  public E setData(final A address) {
    InvariantChecks.checkNotNull(address);
    return put(address, null);
  }

  /**
   * Puts the entry evicted from the buffer before this one, tagged by the matcher.
   */
  @Override
  void putEntry(final A address, final BitVector value) {
    InvariantChecks.checkNotNull(address);
    InvariantChecks.checkNotNull(value);
    put(address, value);
  }

  @Override
  void reset() {
    sets.clear();
  }

  private E put(final A address, final BitVector value) {
    final EntrySet<E, A> set = getSet(address);
    final boolean writeBack = policy.getWrite() == WritePolicyId.WB;
    int way = findWay(set, address);

    if (way >= 0 && null == value) {
      set.policy.accessed(way);
      set.dirty.set(way, writeBack);
      return set.entries.get(way);
    }

    if (way < 0) {
      way = set.entries.size() < associativity ? set.entries.size() : set.policy.victim();
      if (way == set.entries.size()) {
        set.entries.add(null);
        set.addresses.add(null);
        set.dirty.add(false);
      } else if (set.dirty.get(way) && null != next) {
        next.putEntry(set.addresses.get(way), set.entries.get(way).asBitVector());
      }
    }

    final E entry = matcher.assignTag(null == value ? newEmptyData() : newData(value), address);
    set.entries.set(way, entry);
    set.addresses.set(way, writeBack ? copyOf(address) : null);
    set.dirty.set(way, writeBack);
    set.policy.filled(way);
    return entry;
  }

  private A copyOf(final A address) {
    final A copy = newAddress();
    copy.getValue().assign(address.getValue());
    return copy;
  }

  private EntrySet<E, A> getSet(final A address) {
    final BitVector index = indexer.getIndex(address);
    InvariantChecks.checkNotNull(index);

    final BigInteger key = index.bigIntegerValue();
    EntrySet<E, A> set = sets.get(key);
    if (null == set) {
      set = new EntrySet<>(EvictionPolicy.newPolicy(policy.getEviction(), associativity));
      sets.put(key, set);
    }
    return set;
  }

  private int findWay(final EntrySet<E, A> set, final A address) {
    for (int way = 0; way < set.entries.size(); way++) {
      if (matcher.areMatching(set.entries.get(way), address)) {
        return way;
      }
    }
    return -1;
  }

  /**
   * The ways of a set: entries, the addresses they were written for and whether they are dirty.
   */
  private static final class EntrySet<E, A> {
    private final List<E> entries = new ArrayList<>();
    private final List<A> addresses = new ArrayList<>();
    private final List<Boolean> dirty = new ArrayList<>();
    private final EvictionPolicy policy;

    private EntrySet(final EvictionPolicy policy) {
      this.policy = policy;
    }
  }
}
