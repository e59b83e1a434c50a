/*
 * Simulated physical address held in a 36-bit vector, the width MMU reports from
 * getAddressBitSize.
 */
package ru.galrivex.microtesk.model.powerpc.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Address;
import ru.galrivex.microtesk.mmu.model.sim.Data;

public final class PA implements Data, Address {
  public final BitVector value = BitVector.newEmpty(36);

  public PA() {}

  public PA(final BitVector value) {
    this();

    // Copies the argument into value through the newMapping view that asBitVector builds over it.
    asBitVector().assign(value);
  }

  public void assign(final PA other) {
    value.assign(other.value);
  }

  public BitVector asBitVector() {
    return BitVector.newMapping(value);
  }

  @Override
  public String toString() {
    return String.format("PA [value=0x%s]", value.toHexString());
  }

  /**
   * Returns the field itself rather than a copy, so changes made through the result alter this
   * address.
   */
  public BitVector getValue() {
    return value;
  }
}
