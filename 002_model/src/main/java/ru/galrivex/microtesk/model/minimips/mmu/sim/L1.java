package ru.galrivex.microtesk.model.minimips.mmu.sim;

import java.math.BigInteger;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Cache;
import ru.galrivex.microtesk.mmu.model.sim.Data;
import ru.galrivex.microtesk.mmu.model.sim.Indexer;
import ru.galrivex.microtesk.mmu.model.sim.Matcher;
import ru.galrivex.microtesk.mmu.model.sim.PolicyId;

/**
 * 128 sets of four 256-bit lines: PA bits 11..5 pick the set, bits 31..12 are the tag.
 */
public final class L1 extends Cache<L1.Entry, PA> {
  private static L1 instance = null;

  public static L1 get() {
    if (null == instance) {
      instance = new L1();
    }

    return instance;
  }

  public static final class Entry implements Data {
    public final BitVector V = BitVector.newEmpty(1);
    public final BitVector TAG = BitVector.newEmpty(20);
    public final BitVector DATA = BitVector.newEmpty(256);

    public Entry() {}

    public Entry(final BitVector value) {
      this();
      asBitVector().assign(value);
    }

    public void assign(final Entry other) {
      V.assign(other.V);
      TAG.assign(other.TAG);
      DATA.assign(other.DATA);
    }

    public BitVector asBitVector() {
      return BitVector.newMapping(V, TAG, DATA);
    }

    @Override
    public String toString() {
      return String.format("Entry [V=0x%s, TAG=0x%s, DATA=0x%s]",
          V.toHexString(), TAG.toHexString(), DATA.toHexString());
    }
  }

  private static final Indexer<PA> INDEXER = new Indexer<PA>() {
    @Override
    public BitVector getIndex(final PA pa) {
      return pa.value.field(11, 5);
    }
  };

  /**
   * A valid line whose tag equals PA bits 31..12.
   */
  private static final Matcher<Entry, PA> MATCHER = new Matcher<Entry, PA>() {
    @Override
    public boolean areMatching(final Entry data, final PA pa) {
      return data.V.equals(BitVector.valueOf(1, 1)) && data.TAG.equals(pa.value.field(31, 12));
    }
  };

  private L1() {
    super(new BigInteger("128", 10), 4, PolicyId.PLRU, INDEXER, MATCHER);
  }

  @Override
  protected PA newAddress() {
    return new PA();
  }

  @Override
  protected Entry newData(final BitVector value) {
    return new Entry(value);
  }
}
