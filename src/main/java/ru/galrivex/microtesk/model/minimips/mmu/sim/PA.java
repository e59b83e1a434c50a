/*
 * Physical address struct used as the key type of L2 and M: a single 32-bit vector that the entry
 * mapping exposes. L2's indexer and matcher slice it for set and tag.
 */
package ru.galrivex.microtesk.model.minimips.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Address;
import ru.galrivex.microtesk.mmu.model.sim.StructBase;

/**
 * 32-bit physical address whose struct view maps onto value.
 */
public final class PA extends StructBase<PA> implements Address<PA> {
  public final BitVector value = BitVector.newEmpty(32);

  public PA() {
    setEntry(BitVector.newMapping(value));
  }

  public PA(BitVector value) {
    this();
    assign(value);
  }

  public void assign(PA other) {
    value.assign(other.value);
  }

  @Override
  public PA newStruct(BitVector value) {
    return new PA(value);
  }

  @Override
  public String toString() {
    return String.format("PA [value=0x%s]", value.toHexString());
  }

  /**
   * Returns the live vector, so writing through it changes this address.
   */
  public BitVector getValue() {
    return value;
  }

  @Override
  public PA setValue(final BitVector value) {
    // Builds and returns a new address holding value, leaving this one unchanged.
    final PA address = new PA();
    address.value.assign(value);
    return address;
  }
}
