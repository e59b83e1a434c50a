/*
 * Models one cache level in front of main memory M, keyed by a physical address PA. The shared
 * INDEXER turns an address into a set number, and MATCHER decides hits and stamps tags when a line
 * is filled. The constructor hands both to the base Cache, together with the entry and address
 * templates, the set and way counts, the policy and the next level. Only one instance exists, and
 * it is built lazily together with M's instance.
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
 * 4096 sets of four 256-bit lines: PA bits 16..5 pick the set, bits 31..17 are the tag.
 * Write-through: pmem writes M along with the line.
 */
public final class L2 extends Cache<L2.Entry, PA> {
  /**
   * Stays null until the first getAll and is then reused by every later call.
   */
  private static List<L2> instancePool = null;

  /**
   * Only id 0 exists, so any other id makes the list's get throw IndexOutOfBoundsException.
   */
  public static L2 get(int id) {
    return getAll().get(id);
  }

  public static List<L2> getAll() {
    if (null == instancePool) {
      // Takes M's instance 0 as the next level, so building the L2 pool also builds M's pool.
      final L2 buffer0 = new L2(M.get(0));
      instancePool = Arrays.asList(buffer0);
    }
    return instancePool;
  }

  private L2(Buffer<? extends Struct<?>, PA> next) {
    // Passes PLRU eviction, write-through, the NINE inclusion id and no coherence protocol; 4096
    // sets of 4 ways gives 16384 lines.
    super(
      new Entry(),
      new PA(),
      new BigInteger("4096", 10), 4,
      CachePolicy.create(EvictionPolicyId.PLRU, WritePolicyId.WT, InclusionPolicyId.NINE, CoherenceProtocolId.NONE),
      INDEXER,
      MATCHER,
      next
    );
  }

  public static final class Entry extends StructBase<Entry> implements Struct<Entry> {
    public final BitVector V = BitVector.newEmpty(1);
    public final BitVector TAG = BitVector.newEmpty(15);
    public final BitVector DATA = BitVector.newEmpty(256);

    public Entry() {
      // Binds V, TAG and DATA into one 272-bit entry view (1 + 15 + 256 bits).
      setEntry(BitVector.newMapping(V, TAG, DATA));
    }

    public Entry(BitVector value) {
      // Runs the no-argument constructor first so that the fields and their mapping exist before
      // value is written into them.
      this();
      assign(value);
    }

    /**
     * Copies bits into the existing vectors rather than replacing them, because the fields are
     * final and the mapping is bound to them.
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
      // The 12 bits give 4096 sets. For PA 0x12345678 the set is 0x2B3, and bits 4..0 (0x18)
      // remain as the byte offset inside the 32-byte line.
      return pa.value.field(16, 5);
    }
  };

  /**
   * A valid line whose tag equals PA bits 31..17.
   */
  private static final Matcher<Entry, PA> MATCHER = new Matcher<Entry, PA>() {
    @Override
    public boolean areMatching(final Entry data, final PA pa) {
      // A line with V = 0 never matches, whatever its tag; for PA 0x12345678 a hit needs TAG
      // 0x91A.
      return data.V.equals(BitVector.valueOf(1, 1)) && data.TAG.equals(pa.value.field(31, 17));
    }

    @Override
    public Entry assignTag(final Entry data, final PA pa) {
      // Marks the line valid and stores the tag but leaves DATA untouched, and returns the same
      // entry object it was given.
      data.V.assign(BitVector.valueOf(1, 1));
      data.TAG.assign(pa.value.field(31, 17));
      return data;
    }
  };
}
