package ru.galrivex.microtesk.model.riscv.mmu.sim;

import java.math.BigInteger;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Data;
import ru.galrivex.microtesk.mmu.model.sim.Indexer;
import ru.galrivex.microtesk.mmu.model.sim.Matcher;
import ru.galrivex.microtesk.mmu.model.sim.Mmu;
import ru.galrivex.microtesk.mmu.model.sim.MmuMapping;
import ru.galrivex.microtesk.mmu.model.sim.PolicyId;

/**
 * {@link PT39} simulates a page table mapped in physical memory.
 * {@link Entry} represents the page table entry for address translation in RISC-V model with SV39 technology.
 */

public final class PT39 extends MmuMapping<PT39.Entry, VA> {
  /** Read-only instance accessor. */
  public static PT39 get() {
    // The instance is created lazily on first call and reused afterwards, with no locking.
    if (null == instance) {
      instance = new PT39();
    }

    return instance;
  }

  /** Reference to the read-only instance. */
  private static PT39 instance = null;

  /** {@link PT39.Entry} represents the page table entry for address translation. */
  public static final class Entry implements Data {
    /** Entry field in form of Fortress RawBitVector.*/
    public final BitVector reserved;
    /** Entry field in form of Fortress RawBitVector.*/
    public final BitVector ppn2;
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
    /** Entry field in form of Fortress RawBitVector. */
    public final BitVector u;
    /** Entry field in form of Fortress RawBitVector. */
    public final BitVector x;
    /** Entry field in form of Fortress RawBitVector. */
    public final BitVector w;
    /** Entry field in form of Fortress RawBitVector. */
    public final BitVector r;
    /** Entry field in form of Fortress RawBitVector. */
    public final BitVector v;

    /** Default constructor creates a new empty Entry. */
    public Entry() {
      // Widths sum to 10+26+9+9+2+8×1 = 64, matching getDataBitSize. ppn2, ppn1 and ppn0 give 44
      // bits, the same span as PA bits 55..12.
      reserved = BitVector.newEmpty(10);
      ppn2 = BitVector.newEmpty(26);
      ppn1 = BitVector.newEmpty(9);
      ppn0 = BitVector.newEmpty(9);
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

    public Entry(final BitVector value) {
      this();
      // asBitVector is a view over the fields, so this assignment splits a 64-bit value into them.
      asBitVector().assign(value);
    }

    public void assign(final Entry other) {
      // Copies field by field into the existing vectors, so references to this entry's fields stay
      // valid.
      reserved.assign(other.reserved);
      ppn2.assign(other.ppn2);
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
      // Argument order from reserved down to v fixes how a 64-bit value is split. Reordering
      // changes the entry layout.
      return BitVector.newMapping(reserved, ppn2, ppn1, ppn0, rsw, d, a, g, u, x, w, r, v);
    }

    @Override
    public String toString() {
      return String.format(
          "Entry [reserved=0x%s, ppn2=0x%s, ppn1=0x%s, ppn0=0x%s, rsw=0x%s, "
          + "d=0x%s, a=0x%s, g=0x%s, u=0x%s, x=0x%s, w=0x%s, r=0x%s, v=0x%s]",
          reserved.toHexString(), ppn2.toHexString(), ppn1.toHexString(), ppn0.toHexString(),
          rsw.toHexString(), d.toHexString(), a.toHexString(), g.toHexString(), u.toHexString(),
          x.toHexString(), w.toHexString(), r.toHexString(), v.toHexString()
      );
    }
  }

  /**
   * Indexer in this MMU mapping is implemented by a constant value (set to 0).
   */
  private static final Indexer<VA> INDEXER = new Indexer<VA>() {
    @Override
    public BitVector getIndex(final VA va) {
      // Every address yields the same zero index of width 158, so lookups ignore the VA.
      return BitVector.valueOf("0", 16, 158);
    }
  };

  /**
   * Matcher always returns true because it does not require additional address tag matching.
   */
  private static final Matcher<Entry, VA> MATCHER = new Matcher<Entry, VA>() {
    @Override
    public boolean areMatching(final Entry data, final VA address) {
      // Combined with the constant index, any VA matches whatever entry sits at that index.
      return true;
    }
  };

  /** Constructor initializes the buffer properties. */
  private PT39() {
    super(
        new BigInteger("512", 10),
        1,
        PolicyId.NONE,
        INDEXER,
        MATCHER
    );
  }

  protected Mmu<VA> getMmu() {
    // The same object is passed to the superclass in Model's constructor.
    return memory.get();
  }

  @Override
  protected VA newAddress() {
    return new VA();
  }

  @Override
  protected Entry newData(final BitVector value) {
    return new Entry(value);
  }

  protected int getDataBitSize() {
    // Must stay equal to the 64-bit total of Entry's fields.
    return 64;
  }
}
