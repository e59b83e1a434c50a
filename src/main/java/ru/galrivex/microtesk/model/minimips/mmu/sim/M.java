/*
 * Main memory level that L2 uses as its next level: a Memory of 256-bit lines addressed by PA. It
 * has one lazily built instance, and its Entry carries just the line data.
 */
package ru.galrivex.microtesk.model.minimips.mmu.sim;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Memory;
import ru.galrivex.microtesk.mmu.model.sim.Struct;
import ru.galrivex.microtesk.mmu.model.sim.StructBase;

/**
 * Main memory of 256-bit lines: 2^27 of them cover the 32-bit physical addresses.
 */
public final class M extends Memory<M.Entry, PA> {
  /**
   * Stays null until the first getAll; after that only index 0 exists.
   */
  private static List<M> instancePool = null;

  public static M get(int id) {
    return getAll().get(id);
  }

  public static List<M> getAll() {
    if (null == instancePool) {
      final M buffer0 = new M();
      instancePool = Arrays.asList(buffer0);
    }
    return instancePool;
  }

  private M() {
    super(
      new Entry(),
      new PA(),
      new BigInteger("8000000", 16)
    );
  }

  public static final class Entry extends StructBase<Entry> implements Struct<Entry> {
    public final BitVector DATA = BitVector.newEmpty(256);

    public Entry() {
      // DATA is the whole entry, and the mapping ties the struct view to that vector.
      setEntry(BitVector.newMapping(DATA));
    }

    public Entry(BitVector value) {
      // The mapping must exist before value is loaded, so this() runs first.
      this();
      assign(value);
    }

    public void assign(Entry other) {
      // Writes into the existing DATA vector so the mapping stays bound to it.
      DATA.assign(other.DATA);
    }

    @Override
    public Entry newStruct(BitVector value) {
      return new Entry(value);
    }

    @Override
    public String toString() {
      return String.format("Entry [DATA=0x%s]", DATA.toHexString());
    }
  }
}
