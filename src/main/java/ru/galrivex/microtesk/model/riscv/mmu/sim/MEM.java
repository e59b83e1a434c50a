package ru.galrivex.microtesk.model.riscv.mmu.sim;

import java.math.BigInteger;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Data;
import ru.galrivex.microtesk.mmu.model.sim.Memory;

/**
 * {@link MEM} represents the simulator's memory subsystem.
 * It provides physical memory access, so it works with the physical address {@link PA}.
 */

public final class MEM extends Memory<MEM.Entry, PA> {
  /** Read-only instance accessor. */
  public static MEM get() {
    // The instance is created lazily on first call and reused afterwards, with no locking.
    if (null == instance) {
      instance = new MEM();
    }

    return instance;
  }

  /** Reference to the read-only instance. */
  private static MEM instance = null;

  /** {@link MEM.Entry} corresponds to an hardware memory 64-bit block indexed by physical address pa.value. */
  public static final class Entry implements Data {
    /** Entry data in form of Fortress RawBitVector. */
    public final BitVector DATA = BitVector.newEmpty(64);

    public Entry() {
    }

    public Entry(final BitVector value) {
      this();
      // asBitVector returns a view over DATA, so this assignment fills DATA itself. The value is
      // expected to be 64 bits wide.
      asBitVector().assign(value);
    }

    public void assign(final Entry other) {
      DATA.assign(other.DATA);
    }

    public BitVector asBitVector() {
      // Writes through the returned mapping change DATA. The value constructor depends on that.
      return BitVector.newMapping(DATA); }

    @Override
    public String toString() {
      return String.format("Entry [DATA=0x%s]", DATA.toHexString());
    }
  }

  /** Private constructor. Sets the memory size. */
  private MEM() {
    // This size is 2^67, hex 8 followed by sixteen zeros. It exceeds the long range, hence
    // BigInteger.
    super(new BigInteger("80000000000000000", 16));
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
    // Must stay equal to the 64-bit width of Entry.DATA.
    return 64;
  }
}
