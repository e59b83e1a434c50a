package ru.galrivex.microtesk.model.riscv.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Address;
import ru.galrivex.microtesk.mmu.model.sim.Data;

/**
 * {@link VA} represents the virtual address {@code value} with the attributes of its translation:
 * the access type (1 for a store), the physical address {@code pa} taken as is when
 * {@code is_pa} is 1, the walk level {@code i} (set once {@code i_flag} is 1) and the ppn of the
 * first page table entry.
 */

public final class VA implements Data, Address {
  /** Entry value in form of Fortress RawBitVector. */
  public final BitVector value = BitVector.newEmpty(53);
  /** Entry field in form of Fortress RawBitVector. */
  public final BitVector type = BitVector.newEmpty(1);
  /** Entry field in form of Fortress RawBitVector. */
  public final BitVector is_pa = BitVector.newEmpty(1);
  /** Entry field in form of Fortress RawBitVector. */
  public final BitVector i_flag = BitVector.newEmpty(1);
  /** Entry field in form of Fortress RawBitVector. */
  public final BitVector i = BitVector.newEmpty(2);
  /** Entry field in form of Fortress RawBitVector. */
  public final BitVector ppn = BitVector.newEmpty(44);
  /** Entry field in form of Fortress RawBitVector. */
  public final BitVector pa = BitVector.newEmpty(56);

  public VA() {
  }

  public VA(final BitVector value) {
    this();
    asBitVector().assign(value);
  }

  public void assign(final VA other) {
    value.assign(other.value);
    type.assign(other.type);
    is_pa.assign(other.is_pa);
    i_flag.assign(other.i_flag);
    i.assign(other.i);
    ppn.assign(other.ppn);
    pa.assign(other.pa);
  }

  public BitVector asBitVector() {
    return BitVector.newMapping(value, type, is_pa, i_flag, i, ppn, pa);
  }

  @Override
  public String toString() {
    return String.format(
        "VA [value=0x%s, type=0x%s, is_pa=0x%s, i_flag=0x%s, i=0x%s, ppn=0x%s, pa=0x%s]",
        value.toHexString(), type.toHexString(), is_pa.toHexString(), i_flag.toHexString(),
        i.toHexString(), ppn.toHexString(), pa.toHexString()
    );
  }

  /**
   * @return Entry in form of Fortress RawBitVector.
   */
  public BitVector getValue() {
    return value;
  }
}
