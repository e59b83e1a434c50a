/*
 * Holds a buffer description that is never changed after construction. The constructor rejects
 * null for every argument except parent and next, then stores them; the getters return those same
 * objects.
 */
package ru.galrivex.microtesk.mmu.translator.ir;

import java.math.BigInteger;
import java.util.Collections;
import java.util.List;

import ru.galrivex.fortress.expression.Node;
import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A buffer: entries of a type in sets of ways, accessed by an address argument that the index
 * expression turns into a set and the match expression compares with an entry. A buffer may be a
 * view of a parent buffer and name the next buffer of a hierarchy.
 */
public final class Buffer {
  private final String id;
  private final List<String> qualifiers;
  private final Variable addressArg;
  private final Address address;
  /**
   * Ways and sets are not range-checked, so zero or negative counts are accepted as given.
   */
  private final BigInteger ways;
  private final BigInteger sets;
  private final Type entry;
  private final Node index;
  private final Node match;
  private final List<String> policy;
  /**
   * Not null-checked, so getParent returns null when no parent buffer was passed in; callers must
   * handle that case.
   */
  private final Buffer parent;
  /**
   * May be null for the same reason as parent.
   */
  private final Buffer next;

  public Buffer(
      final String id,
      final List<String> qualifiers,
      final Variable addressArg,
      final Address address,
      final BigInteger ways,
      final BigInteger sets,
      final Type entry,
      final Node index,
      final Node match,
      final List<String> policy,
      final Buffer parent,
      final Buffer next) {
    InvariantChecks.checkNotNull(id);
    InvariantChecks.checkNotNull(qualifiers);
    InvariantChecks.checkNotNull(addressArg);
    InvariantChecks.checkNotNull(address);
    InvariantChecks.checkNotNull(ways);
    InvariantChecks.checkNotNull(sets);
    InvariantChecks.checkNotNull(entry);
    InvariantChecks.checkNotNull(index);
    InvariantChecks.checkNotNull(match);
    InvariantChecks.checkNotNull(policy);

    this.id = id;
    // The unmodifiable view blocks changes through getQualifiers, but later changes to the
    // caller's list still show through it; the same holds for policy.
    this.qualifiers = Collections.unmodifiableList(qualifiers);
    this.addressArg = addressArg;
    this.address = address;
    this.ways = ways;
    this.sets = sets;
    this.entry = entry;
    this.index = index;
    this.match = match;
    this.policy = Collections.unmodifiableList(policy);
    this.parent = parent;
    this.next = next;
  }

  public String getId() {
    return id;
  }

  public List<String> getQualifiers() {
    return qualifiers;
  }

  public Variable getAddressArg() {
    return addressArg;
  }

  public Address getAddress() {
    return address;
  }

  public BigInteger getWays() {
    return ways;
  }

  public BigInteger getSets() {
    return sets;
  }

  public Type getEntry() {
    return entry;
  }

  public Node getIndex() {
    return index;
  }

  public List<String> getPolicy() {
    return policy;
  }

  public Buffer getParent() {
    return parent;
  }

  @Override
  public String toString() {
    // The qualifiers list is printed directly before the id with no separator, for example
    // "[a]b(...)". The %d conversion accepts the BigInteger ways and sets.
    return String.format("buffer %s%s(%s) ways=%d sets=%d entry=%s index=%s match=%s policy=%s",
        qualifiers, id, addressArg, ways, sets, entry, index, match, policy);
  }
}
