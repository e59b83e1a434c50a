/*
 * Simulated virtual address held in a 64-bit vector, built and copied the same way as PA.
 */
package ru.galrivex.microtesk.model.powerpc.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Address;
import ru.galrivex.microtesk.mmu.model.sim.Data;

public final class VA implements Data, Address {
  public final BitVector value = BitVector.newEmpty(64);

  public VA() {}

  public VA(final BitVector value) {
    this();

    // Copies the argument into value through the newMapping view that asBitVector builds over it.
    asBitVector().assign(value);
  }

  public void assign(final VA other) {
    value.assign(other.value);
  }

  public BitVector asBitVector() {
    return BitVector.newMapping(value);
  }

  @Override
  public String toString() {
    return String.format("VA [value=0x%s]", value.toHexString());
  }

  /**
   * Returns the field itself rather than a copy, so changes made through the result alter this
   * address.
   */
  public BitVector getValue() {
    return value;
  }
}
