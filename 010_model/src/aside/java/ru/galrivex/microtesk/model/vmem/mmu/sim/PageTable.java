/*
 * Holds the page table that MAPPED consults after a TLB miss. Each 16-bit entry packs a 6-bit VPN,
 * a 6-bit PFN and four unused bits. INDEXER selects the slot from VA bits 13..8, and MATCHER
 * accepts the slot only if its VPN equals those same bits. The table uses no replacement policy
 * and reaches its contents through the vmem MMU that getMmu returns.
 */
package ru.galrivex.microtesk.model.vmem.mmu.sim;

import java.math.BigInteger;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.api.Data;
import ru.galrivex.microtesk.mmu.model.api.Indexer;
import ru.galrivex.microtesk.mmu.model.api.Matcher;
import ru.galrivex.microtesk.mmu.model.api.Mmu;
import ru.galrivex.microtesk.mmu.model.api.MmuMapping;
import ru.galrivex.microtesk.mmu.model.api.PolicyId;

public final class PageTable extends MmuMapping<PageTable.Entry, VA>
{
  public static final class Entry implements Data
  {
    public final BitVector vpn = BitVector.newEmpty(6);
    public final BitVector pfn = BitVector.newEmpty(6);
    public final BitVector unused = BitVector.newEmpty(4);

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
      unused.assign(other.unused);
    }

    public BitVector asBitVector()
    {
      // Writable view over all three fields, 4 + 6 + 6 = 16 bits, which is the width
      // getDataBitSize reports.
      return BitVector.newMapping(new BitVector[] { unused, pfn, vpn });
    }

    @Override
    public String toString()
    {
      return String.format(
          "Entry [vpn=0x%s, pfn=0x%s, unused=0x%s]",
          vpn.toHexString(), pfn.toHexString(), unused.toHexString());
    }
  }

  private static PageTable instance = null;

  public static PageTable get()
  {
    if (null == instance)
      instance = new PageTable();
    return instance;
  }

  private static final Indexer<VA> INDEXER = new Indexer<VA>()
  {
    @Override
    public BitVector getIndex(final VA va)
    {
      return va.value.field(13, 8);
    }
  };

  private static final Matcher<Entry, VA> MATCHER = new Matcher<Entry, VA>()
  {
    @Override
    public boolean areMatching(final Entry data, final VA va)
    {
      return va.value.field(13, 8).equals(data.vpn);
    }
  };

  private PageTable()
  {
    // 64 slots, one for each value of the 6-bit VPN.
    super(new BigInteger("64", 10), 1, PolicyId.NONE, INDEXER, MATCHER);
  }

  protected Mmu<VA> getMmu()
  {
    // Hands the vmem singleton to the MmuMapping base.
    return vmem.get();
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

  protected int getDataBitSize()
  {
    return 16;
  }
}
