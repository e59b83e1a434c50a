/*
 * Cache over 14-bit physical addresses with 2 sets of 4 ways under PLRU replacement; each entry
 * holds a 12-bit tag and 16 bits of data. The base Cache combines the indexer and matcher for
 * lookups and uses newAddress and newData to build objects.
 */
package ru.galrivex.microtesk.model.vmem.mmu.sim;

import java.math.BigInteger;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Cache;
import ru.galrivex.microtesk.mmu.model.sim.Data;
import ru.galrivex.microtesk.mmu.model.sim.Indexer;
import ru.galrivex.microtesk.mmu.model.sim.Matcher;
import ru.galrivex.microtesk.mmu.model.sim.PolicyId;

public final class L1 extends Cache<L1.Entry, PA> {
  private static L1 instance = null;
  
  public static L1 get() {
    if(null == instance)
      instance = new L1();
    
    return instance;
  }
  
  public static final class Entry implements Data {
    public final BitVector tag = BitVector.newEmpty(12);
    public final BitVector data = BitVector.newEmpty(16);

    public Entry() {}

    public Entry(final BitVector data) {
      this();
      // The order of the fields in asBitVector decides which bits of the incoming vector land in
      // the tag and which in the data.
      asBitVector().assign(data);
    }

    public void assign(final Entry e) {
      tag.assign(e.tag);
      data.assign(e.data);
    }

    public BitVector asBitVector() {
      return BitVector.newMapping(tag, data);
    }

    @Override
    public String toString() {
      return String.format("Entry [tag=0x%s, data=0x%s]",
      tag.toHexString(), data.toHexString());
    }
  }

  private final static Indexer<PA> indexer = new Indexer<PA>() {
    @Override
    public BitVector getIndex(PA src) { return  src.value.field(1, 1); }
  };

  private final static Matcher<Entry, PA> matcher = new Matcher<Entry, PA>() {
    @Override
    public boolean areMatching(Entry entry, PA src) { return  src.value.field(13, 2).equals(entry.tag);
    }
  };

  private L1() {
    super(new BigInteger("2", 10), 4, PolicyId.PLRU, indexer, matcher);
  }
  
  @Override protected PA newAddress() { return new PA(); }
  @Override protected Entry newData(final BitVector src) {
    return new Entry(src);
  }
}
