/*
 * Immutable holder of a cache's four policy identifiers. Only create can build one, and it rejects
 * null for each of them. Cache reads the write policy to decide write-back: with WB, written
 * entries become dirty and are passed to the next buffer on eviction. It reads the eviction policy
 * to build each set's EvictionPolicy. Inclusion and coherence are stored, but no getter exposes
 * them.
 */
package ru.galrivex.microtesk.mmu.model.sim;

import ru.galrivex.fortress.util.InvariantChecks;

/**
 * The policies of a cache: eviction, write, inclusion and coherence.
 */
public final class CachePolicy {
  private final EvictionPolicyId eviction;
  private final WritePolicyId write;
  private final InclusionPolicyId inclusion;
  private final CoherenceProtocolId coherence;

  private CachePolicy(
      final EvictionPolicyId eviction,
      final WritePolicyId write,
      final InclusionPolicyId inclusion,
      final CoherenceProtocolId coherence) {
    this.eviction = eviction;
    this.write = write;
    this.inclusion = inclusion;
    this.coherence = coherence;
  }

  public static CachePolicy create(
      final EvictionPolicyId eviction,
      final WritePolicyId write,
      final InclusionPolicyId inclusion,
      final CoherenceProtocolId coherence) {
    // Checked up front, so the getters never return null.
    InvariantChecks.checkNotNull(eviction);
    InvariantChecks.checkNotNull(write);
    InvariantChecks.checkNotNull(inclusion);
    InvariantChecks.checkNotNull(coherence);

    return new CachePolicy(eviction, write, inclusion, coherence);
  }

  public EvictionPolicyId getEviction() {
    return eviction;
  }

  public WritePolicyId getWrite() {
    return write;
  }

}
