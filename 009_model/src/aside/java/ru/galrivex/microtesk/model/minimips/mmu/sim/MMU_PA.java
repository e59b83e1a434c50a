/*
 * Defines a one-entry register mapping named MMU_PA that holds a single 32-bit physical address
 * value. Its indexer always gives index 0 and its matcher accepts any address, so every access
 * reaches the same entry. The mapping is a lazily created singleton reached through get(), and
 * pmem.getData writes each address it handles into it.
 */
package ru.galrivex.microtesk.model.minimips.mmu.sim;

import java.math.BigInteger;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Indexer;
import ru.galrivex.microtesk.mmu.model.sim.Matcher;
import ru.galrivex.microtesk.mmu.model.sim.PolicyId;
import ru.galrivex.microtesk.mmu.model.sim.RegisterMapping;
import ru.galrivex.microtesk.mmu.model.sim.Struct;

public final class MMU_PA extends RegisterMapping<MMU_PA.Entry, PA> {
  /**
   * Created on the first get() call and shared by all later callers.
   */
  private static MMU_PA instance = null;

  public static MMU_PA get() {
    if (null == instance) {
      instance = new MMU_PA();
    }

    return instance;
  }

  public static final class Entry implements Struct {
    public final BitVector value;

    public Entry() {
      value = BitVector.newEmpty(32);
    }

    /**
     * Starts from a zeroed 32-bit field, then copies the given bits in through the mapping
     * returned by asBitVector().
     */
    public Entry(final BitVector value) {
      this();
      asBitVector().assign(value);
    }

    public void assign(final Entry other) {
      value.assign(other.value);
    }

    @Override
    public BitVector asBitVector() {
      return BitVector.newMapping(
        value
      );
    }

    @Override
    public Entry newStruct(final BitVector value) {
      return new Entry(value);
    }

    @Override
    public String toString() {
      return String.format("Entry [value=0x%s]",
        value.toHexString()
      );
    }
  }

  private static final Indexer<PA> INDEXER = new Indexer<PA>() {
    @Override
    public BitVector getIndex(final PA address) {
      // The index is the constant 0 whatever the address is, so every lookup selects the same
      // slot.
      final BitVector index = BitVector.valueOf(0, 32);
      return index;
    }
  };

  private static final Matcher<Entry, PA> MATCHER = new Matcher<Entry, PA>() {
    @Override
    public boolean areMatching(final Entry data, final PA address) {
      // Every stored entry counts as a match for any address.
      return true;
    }
  };

  private MMU_PA() {
    // Passes a default entry and address, the name, two size values that are both 1, no
    // replacement policy, and the constant indexer and matcher.
    super(
        new Entry(),
        new PA(),
        "MMU_PA",
        new BigInteger("1", 10),
        1,
        PolicyId.NONE,
        INDEXER,
        MATCHER);
  }

  @Override
  protected int getDataBitSize() {
    return 32;
  }
}
