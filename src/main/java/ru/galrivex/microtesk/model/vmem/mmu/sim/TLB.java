/*
 * Translation buffer over virtual addresses with one set of four entries under FIFO replacement;
 * each entry pairs a 6-bit VPN with a 6-bit PFN. Every address indexes the same set, and a hit
 * requires bits 13..8 of the address to equal an entry's vpn. MAPPED looks it up on each
 * translation and refills it from the page table on a miss.
 */
package ru.galrivex.microtesk.model.vmem.mmu.sim;

import java.math.BigInteger;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Cache;
import ru.galrivex.microtesk.mmu.model.sim.Data;
import ru.galrivex.microtesk.mmu.model.sim.Indexer;
import ru.galrivex.microtesk.mmu.model.sim.Matcher;
import ru.galrivex.microtesk.mmu.model.sim.PolicyId;

public final class TLB extends Cache<TLB.Entry, VA> {
  private static TLB instance = null;
  
  public static TLB get() {
    if(null == instance)
      instance = new TLB();
    
    return instance;
  }
  
  public static final class Entry implements Data {
    public final BitVector vpn = BitVector.newEmpty(6);
    public final BitVector pfn = BitVector.newEmpty(6);

    public Entry() {}

    public Entry(final BitVector data) {
      this();
      asBitVector().assign(data);
    }

    public void assign(final Entry e) {
      vpn.assign(e.vpn);
      pfn.assign(e.pfn);
    }

    public BitVector asBitVector() {
      return BitVector.newMapping(vpn, pfn);
    }

    @Override
    public String toString() {
      return String.format("Entry [vpn=0x%s, pfn=0x%s]",
      vpn.toHexString(), pfn.toHexString());
    }
  }

  private final static Indexer<VA> indexer = new Indexer<VA>() {
    @Override
    public BitVector getIndex(VA src) { return  BitVector.valueOf(0, 16); }
  };

  private final static Matcher<Entry, VA> matcher = new Matcher<Entry, VA>() {
    @Override
    public boolean areMatching(Entry entry, VA src) { return  src.value.field(13, 8).equals(entry.vpn);
    }
  };

  private TLB() {
    super(new BigInteger("1", 10), 4, PolicyId.FIFO, indexer, matcher);
  }
  
  @Override protected VA newAddress() { return new VA(); }
  @Override protected Entry newData(final BitVector src) {
    return new Entry(src);
  }
}
