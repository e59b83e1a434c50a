package ru.galrivex.microtesk.model.minimips.mmu.sim;

import java.math.BigInteger;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Data;
import ru.galrivex.microtesk.mmu.model.sim.Memory;

/**
 * Main memory of 256-bit lines: 2^27 of them cover the 32-bit physical addresses.
 */
public final class M extends Memory<M.Entry, PA> {
  private static M instance = null;

  public static M get() {
    if (null == instance) {
      instance = new M();
    }

    return instance;
  }

  public static final class Entry implements Data {
    public final BitVector DATA = BitVector.newEmpty(256);

    public Entry() {}

    public Entry(final BitVector value) {
      this();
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

  private M() {
    super(new BigInteger("8000000", 16));
  }

  @Override
  protected PA newAddress() {
    return new PA();
  }

  @Override
  protected Entry newData(final BitVector value) {
    return new Entry(value);
  }

  protected int getDataBitSize() {
    return 256;
  }
}
