/*
 * Gives a set-associative Cache a name so that the buffer standing for model registers can be
 * found by it; the constructor passes every table argument on to Cache and keeps only the name
 * itself.
 */
package ru.galrivex.microtesk.mmu.model.sim;

import java.math.BigInteger;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A set-associative buffer that stands for registers of the model, named as they are.
 */
public abstract class RegisterMapping<E extends Data, A extends Address> extends Cache<E, A> {
  private final String name;

  public RegisterMapping(
      final Struct<E> entry,
      final A address,
      final String name,
      final BigInteger length,
      final int associativity,
      final CachePolicy policy,
      final Indexer<A> indexer,
      final Matcher<E, A> matcher) {
    super(entry, address, length, associativity, policy, indexer, matcher, null);

    // The name is checked after the super call because Java runs the superclass constructor first,
    // so a null name fails only once Cache has been built.
    InvariantChecks.checkNotNull(name);
    this.name = name;
  }

  public final String getName() {
    return name;
  }
}
