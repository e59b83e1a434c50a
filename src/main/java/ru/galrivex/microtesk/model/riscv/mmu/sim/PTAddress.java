package ru.galrivex.microtesk.model.riscv.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Address;
import ru.galrivex.microtesk.mmu.model.sim.Data;

/** {@link PTAddress} represents the address for addressing the entry in memory. */

public final class PTAddress implements Data, Address {
  /** Entry value in form of Fortress RawBitVector. */

  public final BitVector value = BitVector.newEmpty(56);

  /** Creates an empty {@link PTAddress}. */
  public PTAddress() {
  }

  /** Constructs new address from input BitVector. */
  public PTAddress(final BitVector value) {
    this();
    // asBitVector is a view over value, so this assignment fills value. It is 56 bits wide, the
    // same as PA.
    asBitVector().assign(value);
  }

  /** Assigns the value of another address to the value of this object. */
  public void assign(final PTAddress other) {
    // Copies into the existing vector rather than replacing it.
    value.assign(other.value);
  }

  public BitVector asBitVector() {
    return BitVector.newMapping(value);
  }

  @Override
  public String toString() {
    return String.format("PTAddress [value=0x%s]", value.toHexString());
  }

  /**
   * @return Entry in form of Fortress RawBitVector.
   */
  public BitVector getValue() {
    // Returns the field itself, so writes to the result change this address.
    return value;
  }
}
