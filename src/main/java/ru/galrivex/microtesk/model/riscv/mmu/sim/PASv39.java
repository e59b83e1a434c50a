package ru.galrivex.microtesk.model.riscv.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Data;

/**
 * {@link PASv39} represents the physical address in architecture with SV39.
 * SV39
 * +--------------------+-------------+-------------+--------------+
 * |      ppn[2]        |   ppn[1]    |   ppn[0]    |  page offset |
 * +--------------------+-------------+-------------+--------------+
 */

public final class PASv39 implements Data {
  /** Entry value in form of Fortress RawBitVector.*/
  public final BitVector ppn2 = BitVector.newEmpty(26);
  /** Entry value in form of Fortress RawBitVector.*/
  public final BitVector ppn1 = BitVector.newEmpty(9);
  /** Entry value in form of Fortress RawBitVector.*/
  public final BitVector ppn0 = BitVector.newEmpty(9);
  /** Entry value in form of Fortress RawBitVector.*/
  public final BitVector offset = BitVector.newEmpty(12);

  public PASv39() {
  }

  public PASv39(final BitVector value) {
    this();
    // The input is split across ppn2, ppn1, ppn0 and offset. Together these are 26+9+9+12 = 56
    // bits, the width of PA.value.
    asBitVector().assign(value);
  }

  public void assign(final PASv39 other) {
    ppn2.assign(other.ppn2);
    ppn1.assign(other.ppn1);
    ppn0.assign(other.ppn0);
    offset.assign(other.offset);
  }

  public BitVector asBitVector() {
    // Argument order fixes how a 56-bit value is split. Reordering it breaks the correspondence
    // with PA.
    return BitVector.newMapping(ppn2, ppn1, ppn0, offset);
  }

  @Override
  public String toString() {
    return String.format(
        "PASv39 [ppn2=0x%s, ppn1=0x%s, ppn0=0x%s, offset=0x%s]",
        ppn2.toHexString(),
        ppn1.toHexString(),
        ppn0.toHexString(),
        offset.toHexString()
    );
  }
}
