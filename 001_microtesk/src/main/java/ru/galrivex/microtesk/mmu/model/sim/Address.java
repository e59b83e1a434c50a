package ru.galrivex.microtesk.mmu.model.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;

/**
 * An address of a buffer: the field that holds its value.
 */
public interface Address {
  BitVector getValue();
}
