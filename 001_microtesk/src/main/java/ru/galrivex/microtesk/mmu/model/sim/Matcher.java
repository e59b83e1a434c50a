package ru.galrivex.microtesk.mmu.model.sim;

/**
 * Tells whether an entry of a set belongs to an address (compares the tag).
 */
public interface Matcher<E extends Data, A extends Address> {
  boolean areMatching(E data, A address);
}
