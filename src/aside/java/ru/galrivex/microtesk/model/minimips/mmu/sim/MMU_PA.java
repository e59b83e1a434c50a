/*
 * Models MMU_PA as a one-entry register mapping from PA addresses to 32-bit Entry values. The
 * indexer maps every address to index 0 and the matcher accepts any entry, so every lookup lands
 * on the same slot. pmem.getData writes each read's physical address into that slot.
 */
package ru.galrivex.microtesk.model.minimips.mmu.sim;

import java.math.BigInteger;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.api.Data;
import ru.galrivex.microtesk.mmu.model.api.Indexer;
import ru.galrivex.microtesk.mmu.model.api.Matcher;
import ru.galrivex.microtesk.mmu.model.api.PolicyId;
import ru.galrivex.microtesk.mmu.model.api.RegisterMapping;

public final class MMU_PA extends RegisterMapping<MMU_PA.Entry, PA> {
  private static MMU_PA instance = null;

  public static MMU_PA get() {
    if (null == instance) {
      instance = new MMU_PA();
    }

    return instance;
  }

  /**
   * Entry holds one 32-bit value, and getDataBitSize must report the same width.
   */
  public static final class Entry implements Data {
    public final BitVector value = BitVector.newEmpty(32);

    public Entry() {}

    public Entry(BitVector value) {
      this();
      asBitVector().assign(value);
    }

    /**
     * Copies the other entry's bits into this entry's own value vector.
     */
    public void assign(Entry other) {
      this.value.assign(other.value);
    }

    public BitVector asBitVector() {
      return BitVector.newMapping(value);
    }

    @Override
    public String toString() {
      return String.format("Entry [value=0x%s]", value.toHexString());
    }
  }

  private static final Indexer<PA> INDEXER =
      new Indexer<PA>() {
        @Override
        public BitVector getIndex(PA pa) {
          return BitVector.valueOf(0, 32);
        }
      };

  private static final Matcher<Entry, PA> MATCHER =
      new Matcher<Entry, PA>() {
        @Override
        public boolean areMatching(Entry data, PA pa) {
          return true;
        }
      };

  private MMU_PA() {
    // Because INDEXER and MATCHER ignore the address, a lookup for any PA resolves to this single
    // slot.
    super("MMU_PA", new BigInteger("1", 10), 1, PolicyId.NONE, INDEXER, MATCHER);
  }

  @Override
  protected PA newAddress() {
    return new PA();
  }

  @Override
  protected Entry newData(BitVector value) {
    return new Entry(value);
  }

  protected int getDataBitSize() {
    return 32;
  }
}
