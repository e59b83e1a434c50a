package ru.galrivex.microtesk.model.minimips.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Address;
import ru.galrivex.microtesk.mmu.model.sim.Data;

/**
 * A 32-bit physical address held in value.
 */
public final class PA implements Data, Address {
  public final BitVector value = BitVector.newEmpty(32);

  public PA() {}

  public PA(final BitVector value) {
    this();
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

  public BitVector getValue() {
    return value;
  }
}
