/*
 * Singleton cache of physical addresses in which each entry holds a 12-bit tag and a 16-bit data
 * word. INDEXER selects the set from bit 1 of the address, and MATCHER compares bits 13..2 with
 * the entry tag, so bit 0 plays no part in a lookup. vmem reads this cache first, fills it from
 * MEM on a read miss, and writes it on every store.
 */
package ru.galrivex.microtesk.model.vmem.mmu.sim;

import java.math.BigInteger;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Cache;
import ru.galrivex.microtesk.mmu.model.sim.Indexer;
import ru.galrivex.microtesk.mmu.model.sim.Matcher;
import ru.galrivex.microtesk.mmu.model.sim.PolicyId;
import ru.galrivex.microtesk.mmu.model.sim.Struct;

public final class L1 extends Cache<L1.Entry, PA> {
  private static L1 instance = null;

  public static L1 get() {
    if (null == instance) {
      instance = new L1();
    }
    return instance;
  }

  public static final class Entry implements Struct {
    public final BitVector tag = BitVector.newEmpty(12);
    public final BitVector data = BitVector.newEmpty(16);

    public Entry() {
    }

    public Entry(final BitVector bv) {
      this();
      // Assigning through the mapping view writes the given bits into the tag and data fields of
      // this entry.
      asBitVector().assign(bv);
    }

    public void assign(final Entry entry) {
      tag.assign(entry.tag);
      data.assign(entry.data);
    }

    public BitVector asBitVector() {
      return BitVector.newMapping(new BitVector[] { tag, data });
    }

    @Override
    public Entry newStruct(final BitVector bv) {
      return new Entry(bv);
    }

    @Override
    public String toString() {
      return String.format("Entry [tag=0x%s, data=0x%s]", tag.toHexString(), data.toHexString());
    }
  }

  private static final Indexer<PA> INDEXER = new Indexer<PA>() {
    @Override
    public BitVector getIndex(final PA pa) {
      // The index is the single bit 1, giving two sets. For example, PA 0x0006 selects set 1 and
      // PA 0x0004 selects set 0.
      return pa.value.field(1, 1);
    }
  };

  private static final Matcher<Entry, PA> MATCHER = new Matcher<Entry, PA>() {
    @Override
    public boolean areMatching(final Entry entry, final PA pa) {
      // The compared field is 12 bits wide, the same as tag. Addresses that differ only in bit 0,
      // such as 0x0004 and 0x0005, match the same entry.
      return pa.value.field(13, 2).equals(entry.tag);
    }
  };

  private L1() {
    // The count 2 matches the two values that the one-bit index can take; replacement uses PLRU.
    super(new Entry(), new PA(), new BigInteger("2"), 4, PolicyId.PLRU, INDEXER, MATCHER);
  }
}
