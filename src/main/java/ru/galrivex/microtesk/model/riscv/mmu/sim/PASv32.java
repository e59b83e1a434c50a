package ru.galrivex.microtesk.model.riscv.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Data;

/**
 * {@link PASv32} represents the physical address in architecture with SV32.
 * SV32
 * +--------------------+-------------+--------------+
 * |      ppn[1]        |   ppn[0]    |  page offset |
 * +--------------------+-------------+--------------+
 */

public final class PASv32 implements Data {
  /** Entry value in form of Fortress RawBitVector.*/
  public final BitVector ppn1 = BitVector.newEmpty(12);
  /** Entry value in form of Fortress RawBitVector.*/
  public final BitVector ppn0 = BitVector.newEmpty(10);
  /** Entry value in form of Fortress RawBitVector.*/
  public final BitVector offset = BitVector.newEmpty(12);
  /** Entry value in form of Fortress RawBitVector.*/
  public final BitVector error = BitVector.newEmpty(1);

  public PASv32() {
  }

  public PASv32(final BitVector value) {
    this();
    // The input is split across the mapping of ppn1, ppn0, offset and error. Together these are
    // 12+10+12+1 = 35 bits.
    asBitVector().assign(value);
  }

  public void assign(final PASv32 other) {
    ppn1.assign(other.ppn1);
    ppn0.assign(other.ppn0);
    offset.assign(other.offset);
    error.assign(other.error);
  }

  public BitVector asBitVector() {
    // Argument order fixes the layout. Reordering changes which bits of a value land in each
    // field. error counts toward the width.
    return BitVector.newMapping(ppn1, ppn0, offset, error);
  }

  @Override
  public String toString() {
    return String.format(
        "PASv32 [ppn1=0x%s, ppn0=0x%s, offset=0x%s, error=0x%s]",
        ppn1.toHexString(),
        ppn0.toHexString(),
        offset.toHexString(),
        error.toHexString()
    );
  }
}
