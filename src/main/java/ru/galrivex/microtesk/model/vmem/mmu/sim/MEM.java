/*
 * Backing store for 14-bit physical addresses that holds one 16-bit word per entry. The base
 * Memory class creates addresses and entries through newAddress and newData. vmem reads from it on
 * an L1 miss and writes to it on every store.
 */
package ru.galrivex.microtesk.model.vmem.mmu.sim;

import java.math.BigInteger;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Data;
import ru.galrivex.microtesk.mmu.model.sim.Memory;

public final class MEM extends Memory<MEM.Entry, PA> {
  private static MEM instance = null;
  
  public static MEM get() {
    if(null == instance)
      instance = new MEM();
    
    return instance;
  }
  
  public static final class Entry implements Data {
    public final BitVector data = BitVector.newEmpty(16);

    public Entry() {}

    public Entry(final BitVector data) {
      this();
      asBitVector().assign(data);
    }

    public void assign(final Entry e) {
      data.assign(e.data);
    }

    public BitVector asBitVector() {
      return BitVector.newMapping(data);
    }

    @Override
    public String toString() {
      return String.format("Entry [data=0x%s]",
      data.toHexString());
    }
  }

  private MEM() {
    // The size is given in hex: 0x4000 is 16384, which is one entry for each of the 2^14 values a
    // PA can hold.
    super(new BigInteger("4000", 16));
  }

  @Override protected PA newAddress() { return new PA(); }
  @Override protected Entry newData(final BitVector src) {
    return new Entry(src);
  }

  protected int getDataBitSize() { return 16; }
}
