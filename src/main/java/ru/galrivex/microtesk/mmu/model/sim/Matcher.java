package ru.galrivex.microtesk.mmu.model.sim;

/**
 * Tells whether an entry of a set belongs to an address (compares the tag).
 */
public interface Matcher<E extends Data, A extends Address> {
  boolean areMatching(E data, A address);

  /**
   * Makes a new entry of a set belong to the address (sets its tag) and returns it. Entries whose
   * tag the caller writes itself are returned as they are.
   */
  default E assignTag(final E data, final A address) {
    return data;
  }
}
