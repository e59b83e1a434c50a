/*
 * Holds a 32-bit value as a struct that serves as an Address. setValue builds and returns a new
 * VA, so the receiver keeps its own bits.
 */
package ru.galrivex.microtesk.model.minimips.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Address;
import ru.galrivex.microtesk.mmu.model.sim.StructBase;

public final class VA extends StructBase<VA> implements Address<VA> {
  public final BitVector value = BitVector.newEmpty(32);

  public VA() {
    setEntry(BitVector.newMapping(value));
  }

  public VA(BitVector value) {
    this();
    assign(value);
  }

  public void assign(VA other) {
    value.assign(other.value);
  }

  @Override
  public VA newStruct(BitVector value) {
    return new VA(value);
  }

  @Override
  public String toString() {
    return String.format("VA [value=0x%s]", value.toHexString());
  }

  public BitVector getValue() {
    // Returns the field itself rather than a copy, so assigning into the returned vector changes
    // this address.
    return value;
  }

  @Override
  public VA setValue(final BitVector value) {
    final VA address = new VA();
    address.value.assign(value);
    return address;
  }
}
