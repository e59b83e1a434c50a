package ru.galrivex.microtesk.model.riscv.mmu.sim;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Data;

/**
 * {@link PTEntry} represents the page table entry.
 */

public final class PTEntry implements Data {
  /** Entry field in form of Fortress RawBitVector.*/
  public final BitVector ppn1;
  /** Entry field in form of Fortress RawBitVector.*/
  public final BitVector ppn0;
  /** Entry field in form of Fortress RawBitVector.*/
  public final BitVector rsw;
  /** Entry field in form of Fortress RawBitVector.*/
  public final BitVector d;
  /** Entry field in form of Fortress RawBitVector.*/
  public final BitVector a;
  /** Entry field in form of Fortress RawBitVector.*/
  public final BitVector g;
  /** Entry field in form of Fortress RawBitVector.*/
  public final BitVector u;
  /** Entry field in form of Fortress RawBitVector.*/
  public final BitVector x;
  /** Entry field in form of Fortress RawBitVector.*/
  public final BitVector w;
  /** Entry field in form of Fortress RawBitVector.*/
  public final BitVector r;
  /** Entry field in form of Fortress RawBitVector.*/
  public final BitVector v;

  /** Default constructor creates a new empty PTEntry. */
  public PTEntry() {
    // Widths sum to 12+10+2+8×1 = 32 bits. ppn1 and ppn0 match the widths of PASv32's ppn1 and
    // ppn0.
    ppn1 = BitVector.newEmpty(12);
    ppn0 = BitVector.newEmpty(10);
    rsw = BitVector.newEmpty(2);
    d = BitVector.newEmpty(1);
    a = BitVector.newEmpty(1);
    g = BitVector.newEmpty(1);
    u = BitVector.newEmpty(1);
    x = BitVector.newEmpty(1);
    w = BitVector.newEmpty(1);
    r = BitVector.newEmpty(1);
    v = BitVector.newEmpty(1);
  }

  public PTEntry(final BitVector value) {
    this();
    // asBitVector is a view over the fields, so this assignment splits a 32-bit value into them.
    asBitVector().assign(value);
  }

  public void assign(final PTEntry other) {
    // Copies field by field into the existing vectors, so references to this entry's fields stay
    // valid.
    ppn1.assign(other.ppn1);
    ppn0.assign(other.ppn0);
    rsw.assign(other.rsw);
    d.assign(other.d);
    a.assign(other.a);
    g.assign(other.g);
    u.assign(other.u);
    x.assign(other.x);
    w.assign(other.w);
    r.assign(other.r);
    v.assign(other.v);
  }

  public BitVector asBitVector() {
    // Argument order from ppn1 down to v fixes how a 32-bit value is split.
    return BitVector.newMapping(ppn1, ppn0, rsw, d, a, g, u, x, w, r, v);
  }

  @Override
  public String toString() {
    return String.format(
        "PTEntry [ppn1=0x%s, ppn0=0x%s, rsw=0x%s, d=0x%s, a=0x%s, "
        + "g=0x%s, u=0x%s, x=0x%s, w=0x%s, r=0x%s, v=0x%s]",
        ppn1.toHexString(), ppn0.toHexString(), rsw.toHexString(), d.toHexString(), a.toHexString(),
        g.toHexString(), u.toHexString(), x.toHexString(), w.toHexString(), r.toHexString(), v.toHexString()
    );
  }
}
