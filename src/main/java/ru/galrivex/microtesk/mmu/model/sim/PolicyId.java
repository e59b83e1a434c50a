package ru.galrivex.microtesk.mmu.model.sim;

/**
 * Eviction policy of a set: which way a new entry replaces.
 */
public enum PolicyId {
  /** A single way: the new entry replaces it. */
  NONE,
  /** The way filled first is replaced first. */
  FIFO,
  /** Tree pseudo-LRU: the bits of a binary tree point away from the ways used last. */
  PLRU
}
