/*
 * A 32-bit virtual address value used as the address type by pmem and SEG, which can be rebuilt
 * from raw bits through newStruct. setValue returns a new VA holding the given bits rather than
 * changing this one, while getValue returns the field itself, so changes made through it alter
 * this address.
 */
package ru.galrivex.microtesk.model.minimips.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Address;

public final class VA implements Address<VA> {
  public final BitVector value;

  public VA() {
    value = BitVector.newEmpty(32);
  }

  public VA(final BitVector value) {
    this();
    asBitVector().assign(value);
  }

  public void assign(final VA other) {
    value.assign(other.value);
  }

  @Override
  public BitVector asBitVector() {
    return BitVector.newMapping(
      value
    );
  }

  @Override
  public VA newStruct(final BitVector value) {
    return new VA(value);
  }

  @Override
  public String toString() {
    return String.format("VA [value=0x%s]",
      value.toHexString()
    );
  }

  @Override
  public BitVector getValue() {
    return value;
  }

  @Override
  public VA setValue(final BitVector value) {
  final VA address = new VA();

  address.value.assign(
      value
  );

  return address;
  }
}
