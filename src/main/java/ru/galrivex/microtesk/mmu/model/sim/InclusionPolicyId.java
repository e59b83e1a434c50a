package ru.galrivex.microtesk.mmu.model.sim;

/**
 * How the entries of a buffer relate to those of the next one.
 */
public enum InclusionPolicyId {
  /** Neither inclusive nor exclusive: each buffer is filled and evicted on its own. */
  NINE
}
