package ru.galrivex.microtesk.mmu.model.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;

/**
 * Gives the set of a buffer that holds the entry of an address.
 */
public interface Indexer<A extends Address> {
  BitVector getIndex(A address);
}
