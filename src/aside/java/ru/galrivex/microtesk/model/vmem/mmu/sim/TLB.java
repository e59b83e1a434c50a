/*
 * Singleton TLB keyed by virtual address, with entries holding a 6-bit vpn and a 6-bit pfn.
 * INDEXER always returns 0, so every lookup goes to one set, and the constructor passes a count of
 * 1, a 4, and FIFO replacement. MATCHER compares VA bits 13..8 with vpn. MAPPED checks it with
 * isHit, reads it on a hit, and fills it with setData on a miss.
 */
package ru.galrivex.microtesk.model.vmem.mmu.sim;

import java.math.BigInteger;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Cache;
import ru.galrivex.microtesk.mmu.model.sim.Indexer;
import ru.galrivex.microtesk.mmu.model.sim.Matcher;
import ru.galrivex.microtesk.mmu.model.sim.PolicyId;
import ru.galrivex.microtesk.mmu.model.sim.Struct;

public final class TLB extends Cache<TLB.Entry, VA> {
  private static TLB instance = null;

  public static TLB get() {
    if (null == instance) {
      instance = new TLB();
    }
    return instance;
  }

  public static final class Entry implements Struct {
    public final BitVector vpn = BitVector.newEmpty(6);
    public final BitVector pfn = BitVector.newEmpty(6);

    public Entry() {
    }

    public Entry(final BitVector bv) {
      this();
      asBitVector().assign(bv);
    }

    public void assign(final Entry entry) {
      vpn.assign(entry.vpn);
      pfn.assign(entry.pfn);
    }

    public BitVector asBitVector() {
      return BitVector.newMapping(new BitVector[] { vpn, pfn });
    }

    @Override
    public Entry newStruct(final BitVector bv) {
      return new Entry(bv);
    }

    @Override
    public String toString() {
      return String.format("Entry [vpn=0x%s, pfn=0x%s]", vpn.toHexString(), pfn.toHexString());
    }
  }

  private static final Indexer<VA> INDEXER = new Indexer<VA>() {
    @Override
    public BitVector getIndex(final VA va) {
      // A constant index puts every address into the single set that the count 1 provides.
      return BitVector.valueOf(0, 16);
    }
  };

  private static final Matcher<Entry, VA> MATCHER = new Matcher<Entry, VA>() {
    @Override
    public boolean areMatching(final Entry tlbEntry, final VA va) {
      // Bits 15..14 and 7..0 are ignored, so VA 0x0523 and VA 0x05FF both compare VPN 0x05 and
      // share one entry.
      return va.value.field(13, 8).equals(tlbEntry.vpn);
    }
  };

  private TLB() {
    super(new Entry(), new VA(), new BigInteger("1"), 4, PolicyId.FIFO, INDEXER, MATCHER);
  }
}
