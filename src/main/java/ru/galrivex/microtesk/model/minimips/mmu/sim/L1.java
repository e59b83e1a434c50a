/*
 * Models a four-way cache whose lines hold a valid bit, a 20-bit tag and data. INDEXER and MATCHER
 * are passed to the Cache base class along with a PLRU, WT policy. INDEXER picks a set from
 * pa.value, and MATCHER tests or claims a line in it. One instance exists, created lazily with
 * L2.get(0) as its next buffer.
 */
package ru.galrivex.microtesk.model.minimips.mmu.sim;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Buffer;
import ru.galrivex.microtesk.mmu.model.sim.Cache;
import ru.galrivex.microtesk.mmu.model.sim.CachePolicy;
import ru.galrivex.microtesk.mmu.model.sim.CoherenceProtocolId;
import ru.galrivex.microtesk.mmu.model.sim.EvictionPolicyId;
import ru.galrivex.microtesk.mmu.model.sim.InclusionPolicyId;
import ru.galrivex.microtesk.mmu.model.sim.Indexer;
import ru.galrivex.microtesk.mmu.model.sim.Matcher;
import ru.galrivex.microtesk.mmu.model.sim.Struct;
import ru.galrivex.microtesk.mmu.model.sim.StructBase;
import ru.galrivex.microtesk.mmu.model.sim.WritePolicyId;

/**
 * 128 sets of four 256-bit lines: PA bits 11..5 pick the set, bits 31..12 are the tag.
 * Write-through: pmem writes M along with the line.
 */
public final class L1 extends Cache<L1.Entry, PA> {
  private static List<L1> instancePool = null;

  /**
   * Only id 0 exists, so any other id makes the list lookup throw IndexOutOfBoundsException.
   */
  public static L1 get(int id) {
    return getAll().get(id);
  }

  public static List<L1> getAll() {
    // The pool is built on the first call, and Arrays.asList gives a fixed-size list holding one
    // cache.
    if (null == instancePool) {
      final L1 buffer0 = new L1(L2.get(0));
      instancePool = Arrays.asList(buffer0);
    }
    return instancePool;
  }

  private L1(Buffer<? extends Struct<?>, PA> next) {
    super(
      new Entry(),
      new PA(),
      new BigInteger("128", 10), 4,
      CachePolicy.create(EvictionPolicyId.PLRU, WritePolicyId.WT, InclusionPolicyId.NINE, CoherenceProtocolId.NONE),
      INDEXER,
      MATCHER,
      next
    );
  }

  public static final class Entry extends StructBase<Entry> implements Struct<Entry> {
    /**
     * The three widths add to 277 bits, and newMapping below joins them in the order V, TAG, DATA.
     */
    public final BitVector V = BitVector.newEmpty(1);
    public final BitVector TAG = BitVector.newEmpty(20);
    public final BitVector DATA = BitVector.newEmpty(256);

    public Entry() {
      setEntry(BitVector.newMapping(V, TAG, DATA));
    }

    /**
     * this() must run first so the mapping exists before assign(value), the BitVector overload,
     * fills it.
     */
    public Entry(BitVector value) {
      this();
      assign(value);
    }

    /**
     * Copies field by field, so a new field must be added here, in newMapping and in toString.
     */
    public void assign(Entry other) {
      V.assign(other.V);
      TAG.assign(other.TAG);
      DATA.assign(other.DATA);
    }

    @Override
    public Entry newStruct(BitVector value) {
      return new Entry(value);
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
      // Seven bits give the 128 sets: for value 0x1234, bits 11..5 are 0x11, which selects set 17.
      return pa.value.field(11, 5);
    }
  };

  /**
   * A valid line whose tag equals PA bits 31..12.
   */
  private static final Matcher<Entry, PA> MATCHER = new Matcher<Entry, PA>() {
    @Override
    public boolean areMatching(final Entry data, final PA pa) {
      // An invalid line never matches, and for value 0x1234 the tag compared is 0x1.
      return data.V.equals(BitVector.valueOf(1, 1)) && data.TAG.equals(pa.value.field(31, 12));
    }

    @Override
    public Entry assignTag(final Entry data, final PA pa) {
      // Marks the line valid and stores bits 31..12, leaving DATA as it was.
      data.V.assign(BitVector.valueOf(1, 1));
      data.TAG.assign(pa.value.field(31, 12));
      return data;
    }
  };
}
