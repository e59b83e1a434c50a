/*
 * Holds a 14-bit physical address that also serves as cache and memory data. getValue hands out
 * the field itself, so callers that assign into it change this address.
 */
package ru.galrivex.microtesk.model.vmem.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Address;
import ru.galrivex.microtesk.mmu.model.sim.Data;

public final class PA implements Data, Address {
  public final BitVector value = BitVector.newEmpty(14);

  public PA() {}

  public PA(final BitVector data) {
    this();
    asBitVector().assign(data);
  }

  public void assign(final PA a) {
    value.assign(a.value);
  }

  public BitVector asBitVector() {
    return BitVector.newMapping(value);
  }

  @Override
  public String toString() {
    return String.format("PA [value=0x%s]",
    value.toHexString());
  }

  public BitVector getValue() {
    return value;
  }
}
