/*
 * Singleton page table whose entries hold a 6-bit vpn, a 6-bit pfn and 4 unused bits, 16 bits in
 * total, which equals getDataBitSize. INDEXER selects an entry from VA bits 13..8, and MATCHER
 * checks that the stored vpn equals those same bits. The constructor passes a count of 64 with one
 * way and no replacement policy, and getMmu names vmem as the Mmu for this mapping. MAPPED reads
 * this table on a TLB miss.
 */
package ru.galrivex.microtesk.model.vmem.mmu.sim;

import java.math.BigInteger;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Indexer;
import ru.galrivex.microtesk.mmu.model.sim.Matcher;
import ru.galrivex.microtesk.mmu.model.sim.Mmu;
import ru.galrivex.microtesk.mmu.model.sim.MmuMapping;
import ru.galrivex.microtesk.mmu.model.sim.PolicyId;
import ru.galrivex.microtesk.mmu.model.sim.Struct;

public final class PageTable extends MmuMapping<PageTable.Entry, VA> {
  private static PageTable instance = null;

  public static PageTable get() {
    if (null == instance) {
      instance = new PageTable();
    }
    return instance;
  }

  public static final class Entry implements Struct {
    public final BitVector vpn = BitVector.newEmpty(6);
    public final BitVector pfn = BitVector.newEmpty(6);
    public final BitVector unused = BitVector.newEmpty(4);

    public Entry() {
    }

    public Entry(final BitVector bv) {
      this();
      // The incoming bits are split across vpn, pfn and unused through the mapping view.
      asBitVector().assign(bv);
    }

    public void assign(final Entry entry) {
      vpn.assign(entry.vpn);
      pfn.assign(entry.pfn);
      // unused is copied as well, so a round trip through assign keeps all 16 bits.
      unused.assign(entry.unused);
    }

    public BitVector asBitVector() {
      return BitVector.newMapping(new BitVector[] { vpn, pfn, unused });
    }

    @Override
    public Entry newStruct(final BitVector bv) {
      return new Entry(bv);
    }

    @Override
    public String toString() {
      return String.format("Entry [vpn=0x%s, pfn=0x%s, unused=0x%s]", vpn.toHexString(),
          pfn.toHexString(), unused.toHexString());
    }
  }

  private static final Indexer<VA> INDEXER = new Indexer<VA>() {
    @Override
    public BitVector getIndex(final VA va) {
      // Six bits give 64 index values, which matches the count 64 passed to the constructor.
      return va.value.field(13, 8);
    }
  };

  private static final Matcher<Entry, VA> MATCHER = new Matcher<Entry, VA>() {
    @Override
    public boolean areMatching(final Entry pageTableEntry, final VA va) {
      // This is the same test MAPPED applies after the read, where a mismatch raises AddressError.
      return va.value.field(13, 8).equals(pageTableEntry.vpn);
    }
  };

  private PageTable() {
    // With one way per index, each of the 64 indices holds a single entry, so no replacement
    // policy is needed.
    super(new Entry(), new VA(), new BigInteger("64"), 1, PolicyId.NONE, INDEXER, MATCHER);
  }

  protected Mmu<VA> getMmu() {
    return vmem.get();
  }

  protected int getDataBitSize() {
    return 16;
  }
}
