/*
 * Single-level page table whose entries are 16-bit words made of a 6-bit vpn, a 6-bit pfn and 4
 * unused bits. It has 64 sets of one way with no replacement policy. Both the indexer and the
 * matcher use bits 13..8 of the address passed in: those bits choose the slot, and a hit requires
 * the slot's vpn to equal them. MAPPED reads it when the TLB misses.
 */
package ru.galrivex.microtesk.model.vmem.mmu.sim;

import java.math.BigInteger;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Data;
import ru.galrivex.microtesk.mmu.model.sim.Indexer;
import ru.galrivex.microtesk.mmu.model.sim.Matcher;
import ru.galrivex.microtesk.mmu.model.sim.Mmu;
import ru.galrivex.microtesk.mmu.model.sim.MmuMapping;
import ru.galrivex.microtesk.mmu.model.sim.PolicyId;

public final class PageTable extends MmuMapping<PageTable.Entry, VA> {
  private static PageTable instance = null;
  
  public static PageTable get() {
    if(null == instance)
      instance = new PageTable();
    
    return instance;
  }
  
  public static final class Entry implements Data {
    public final BitVector vpn = BitVector.newEmpty(6);
    public final BitVector pfn = BitVector.newEmpty(6);
    public final BitVector unused = BitVector.newEmpty(4);

    public Entry() {}

    public Entry(final BitVector data) {
      this();
      asBitVector().assign(data);
    }

    public void assign(final Entry e) {
      vpn.assign(e.vpn);
      pfn.assign(e.pfn);
      unused.assign(e.unused);
    }

    public BitVector asBitVector() {
      return BitVector.newMapping(vpn, pfn, unused);
    }

    @Override
    public String toString() {
      return String.format("Entry [vpn=0x%s, pfn=0x%s, unused=0x%s]",
      vpn.toHexString(), pfn.toHexString(), unused.toHexString());
    }
  }

  private final static Indexer<VA> indexer = new Indexer<VA>() {
    @Override
    public BitVector getIndex(VA src) { return  src.value.field(13, 8); }
  };

  private final static Matcher<Entry, VA> matcher = new Matcher<Entry, VA>() {
    @Override
    public boolean areMatching(Entry entry, VA src) { return  src.value.field(13, 8).equals(entry.vpn);
    }
  };

  private PageTable() {
    // Each of the 64 indices has a single slot, so there is nothing to choose between on
    // replacement and the policy is NONE.
    super(new BigInteger("64", 10), 1, PolicyId.NONE, indexer, matcher);
  }

  /**
   * Returns the vmem MMU singleton as the MMU this mapping belongs to.
   */
  protected Mmu<VA> getMmu() { return vmem.get(); }

  @Override
  protected VA newAddress() { return new VA(); }
  @Override protected Entry newData(final BitVector src) {
    return new Entry(src);
  }

  protected int getDataBitSize() { return 16; }
}
