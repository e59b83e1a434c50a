package ru.galrivex.microtesk.model.riscv.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Address;
import ru.galrivex.microtesk.mmu.model.sim.Data;

/**
 * {@link PA} represents the physical address that may consist of physical page number {@code value.field(55, 12)}
 * and page offset {@code value.field(11, 0)}.
 */

public final class PA implements Data, Address {
  /** Entry value in form of Fortress RawBitVector. */
  public final BitVector value = BitVector.newEmpty(56);

  public PA() {
  }

  public PA(final BitVector value) {
    this();
    // asBitVector is a view over value, so this assignment fills value. The expected width is 56
    // bits.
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
   * @return Entry in form of Fortress RawBitVector.
   */
  public BitVector getValue() {
    // Returns the field itself, so writes to the result change this PA.
    return value;
  }
}
