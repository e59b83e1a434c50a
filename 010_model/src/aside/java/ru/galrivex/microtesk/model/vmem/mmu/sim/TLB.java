/*
 * Caches recent page translations for MAPPED, with each entry pairing a 6-bit VPN with its 6-bit
 * PFN. INDEXER maps every address to index 0, so all entries share one set and MATCHER finds a
 * translation by VPN alone, with FIFO replacement. MAPPED reads an entry on a hit and writes one
 * after each page table read.
 */
package ru.galrivex.microtesk.model.vmem.mmu.sim;

import java.math.BigInteger;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.api.Cache;
import ru.galrivex.microtesk.mmu.model.api.Data;
import ru.galrivex.microtesk.mmu.model.api.Indexer;
import ru.galrivex.microtesk.mmu.model.api.Matcher;
import ru.galrivex.microtesk.mmu.model.api.PolicyId;

public final class TLB extends Cache<TLB.Entry, VA>
{
  public static final class Entry implements Data
  {
    public final BitVector vpn = BitVector.newEmpty(6);
    public final BitVector pfn = BitVector.newEmpty(6);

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
      vpn.assign(other.vpn);
      pfn.assign(other.pfn);
    }

    public BitVector asBitVector()
    {
      // Writable 12-bit view over pfn and vpn, which the BitVector constructor fills.
      return BitVector.newMapping(new BitVector[] { pfn, vpn });
    }

    @Override
    public String toString()
    {
      return String.format(
          "Entry [vpn=0x%s, pfn=0x%s]", vpn.toHexString(), pfn.toHexString());
    }
  }

  private static TLB instance = null;

  public static TLB get()
  {
    if (null == instance)
      instance = new TLB();
    return instance;
  }

  private static final Indexer<VA> INDEXER = new Indexer<VA>()
  {
    @Override
    public BitVector getIndex(final VA va)
    {
      // A single set (the 1 passed to Cache) makes the index constant.
      return BitVector.valueOf(0, 16);
    }
  };

  private static final Matcher<Entry, VA> MATCHER = new Matcher<Entry, VA>()
  {
    @Override
    public boolean areMatching(final Entry data, final VA va)
    {
      // VA 0x1234 matches an entry whose VPN is 0x12; bits 7..0 play no part.
      return va.value.field(13, 8).equals(data.vpn);
    }
  };

  private TLB()
  {
    super(new BigInteger("1", 10), 4, PolicyId.FIFO, INDEXER, MATCHER);
  }

  @Override
  protected VA newAddress()
  {
    return new VA();
  }

  @Override
  protected Entry newData(final BitVector value)
  {
    return new Entry(value);
  }
}
