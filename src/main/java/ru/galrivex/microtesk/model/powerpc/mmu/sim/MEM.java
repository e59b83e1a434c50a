/*
 * Simulated memory: one shared instance of the generic Memory, keyed by PA, where each stored
 * entry wraps one 64-bit DATA vector. The subclass hooks supply fresh PA addresses, wrap raw
 * vectors as entries, and report the 64-bit entry width that the MMU also uses.
 */
package ru.galrivex.microtesk.model.powerpc.mmu.sim;

import java.math.BigInteger;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Data;
import ru.galrivex.microtesk.mmu.model.sim.Memory;

public final class MEM extends Memory<MEM.Entry, PA> {
  /**
   * Entry is the stored unit. DATA is allocated once, and later values are copied into it by
   * assign rather than replacing it.
   */
  public static final class Entry implements Data {
    public final BitVector DATA = BitVector.newEmpty(64);

    public Entry() {}

    public Entry(final BitVector value) {
      this();

      // Copies the given vector into DATA through the newMapping view that asBitVector builds over
      // it.
      asBitVector().assign(value);
    }

    public void assign(final Entry other) {
      DATA.assign(other.DATA);
    }

    public BitVector asBitVector() {
      return BitVector.newMapping(DATA);
    }

    @Override
    public String toString() {
      return String.format("Entry [DATA=0x%s]", DATA.toHexString());
    }
  }

  private static MEM instance = null;

  /**
   * The first call creates the memory and every later call returns that same instance, so all
   * callers share one store.
   */
  public static MEM get() {
    if(null == instance)
      instance = new MEM();

    return instance;
  }

  private MEM() {
    super(new BigInteger("200000000", 16));
  }

  protected PA newAddress() {
    return new PA();
  }

  protected Entry newData(final BitVector value) {
    return new Entry(value);
  }

  protected int getDataBitSize() {
    return 64;
  }
}
