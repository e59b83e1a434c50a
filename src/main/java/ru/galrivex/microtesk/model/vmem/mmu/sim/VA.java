/*
 * Holds a 16-bit virtual address that can also serve as data. Translation code reads its bits
 * through value: bits 13..8 as the VPN in MAPPED, TLB and PageTable, and the low 14 bits in
 * DIRECT.
 */
package ru.galrivex.microtesk.model.vmem.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Address;
import ru.galrivex.microtesk.mmu.model.sim.Data;

public final class VA implements Data, Address {
  public final BitVector value = BitVector.newEmpty(16);

  public VA() {}

  public VA(final BitVector data) {
    this();
    asBitVector().assign(data);
  }

  public void assign(final VA a) {
    value.assign(a.value);
  }

  public BitVector asBitVector() {
    return BitVector.newMapping(value);
  }

  @Override
  public String toString() {
    return String.format("VA [value=0x%s]",
    value.toHexString());
  }

  public BitVector getValue() {
    return value;
  }
}
