package ru.galrivex.microtesk.mmu.model.sim;

import java.math.BigInteger;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * A set-associative buffer that stands for registers of the model, named as they are.
 */
public abstract class RegisterMapping<E extends Data, A extends Address> extends Cache<E, A> {
  private final String name;

  public RegisterMapping(
      final String name,
      final BigInteger length,
      final int associativity,
      final PolicyId policyId,
      final Indexer<A> indexer,
      final Matcher<E, A> matcher) {
    super(length, associativity, policyId, indexer, matcher);

    InvariantChecks.checkNotNull(name);
    this.name = name;
  }

  public final String getName() {
    return name;
  }
}
