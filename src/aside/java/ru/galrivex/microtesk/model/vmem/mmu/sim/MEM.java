/*
 * Singleton main memory of 16-bit words addressed by PA. Its size of 0x4000 covers the 14-bit
 * physical addresses that DIRECT and MAPPED produce. vmem reads from it on an L1 miss and writes
 * to it on every store.
 */
package ru.galrivex.microtesk.model.vmem.mmu.sim;

import java.math.BigInteger;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Memory;
import ru.galrivex.microtesk.mmu.model.sim.Struct;

public final class MEM extends Memory<MEM.Entry, PA> {
  private static MEM instance = null;

  public static MEM get() {
    if (null == instance) {
      instance = new MEM();
    }
    return instance;
  }

  public static final class Entry implements Struct {
    public final BitVector data = BitVector.newEmpty(16);

    public Entry() {
    }

    public Entry(final BitVector bv) {
      this();
      // Assigning through the mapping view fills the data field from the given bits.
      asBitVector().assign(bv);
    }

    public void assign(final Entry entry) {
      data.assign(entry.data);
    }

    public BitVector asBitVector() {
      return BitVector.newMapping(new BitVector[] { data });
    }

    @Override
    public Entry newStruct(final BitVector bv) {
      return new Entry(bv);
    }

    @Override
    public String toString() {
      return String.format("Entry [data=0x%s]", data.toHexString());
    }
  }

  private MEM() {
    // 0x4000 is 16384, the number of values in a 14-bit physical address.
    super(new Entry(), new PA(), new BigInteger("4000", 16));
  }

  protected int getDataBitSize() {
    // This width matches the 16-bit data field of Entry.
    return 16;
  }
}
