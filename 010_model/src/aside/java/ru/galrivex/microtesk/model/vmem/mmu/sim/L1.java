/*
 * Models a small cache of 16-bit words keyed by physical address, used by the vmem MMU. INDEXER
 * picks the index from PA bit 1, MATCHER compares PA bits 13..2 with the stored tag, and PLRU
 * chooses which line to replace. vmem.getData fills the cache from MEM on a miss, and vmem.setData
 * stores each written word here as well as in MEM.
 */
package ru.galrivex.microtesk.model.vmem.mmu.sim;

import java.math.BigInteger;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.api.Cache;
import ru.galrivex.microtesk.mmu.model.api.Data;
import ru.galrivex.microtesk.mmu.model.api.Indexer;
import ru.galrivex.microtesk.mmu.model.api.Matcher;
import ru.galrivex.microtesk.mmu.model.api.PolicyId;

public final class L1 extends Cache<L1.Entry, PA>
{
  public static final class Entry implements Data
  {
    public final BitVector tag = BitVector.newEmpty(12);
    public final BitVector data = BitVector.newEmpty(16);

    public Entry()
    {
    }

    public Entry(final BitVector value)
    {
      this();
      asBitVector().assign(value);
    }

    public void assign(final Entry other)
    {
      tag.assign(other.tag);
      data.assign(other.data);
    }

    public BitVector asBitVector()
    {
      // Writable view over data and tag, which lets the BitVector constructor fill both fields in
      // one assignment.
      return BitVector.newMapping(new BitVector[] { data, tag });
    }

    @Override
    public String toString()
    {
      return String.format(
        "Entry [tag=0x%s, data=0x%s]", tag.toHexString(), data.toHexString());
    }
  }

  private static L1 instance = null;

  public static L1 get()
  {
    if (null == instance)
      instance = new L1();
    return instance;
  }

  private static final Indexer<PA> INDEXER = new Indexer<PA>()
  {
    @Override
    public BitVector getIndex(final PA pa)
    {
      // Only two index values exist: PA 0x0126 has bit 1 set, so it goes to index 1.
      return pa.value.field(1, 1);
    }
  };

  private static final Matcher<Entry, PA> MATCHER = new Matcher<Entry, PA>()
  {
    @Override
    public boolean areMatching(final Entry data, final PA pa)
    {
      // The tag is the 12 bits above the index bit, so PA 0x0126 gives tag 0x49.
      return pa.value.field(13, 2).equals(data.tag);
    }
  };

  private L1()
  {
    super(new BigInteger("2", 10), 4, PolicyId.PLRU, INDEXER, MATCHER);
  }

  @Override
  protected PA newAddress()
  {
    return new PA();
  }

  @Override
  protected Entry newData(final BitVector value)
  {
    return new Entry(value);
  }
}
