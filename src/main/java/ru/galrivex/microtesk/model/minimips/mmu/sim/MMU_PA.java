/*
 * Defines a buffer with a single instance that holds 32-bit entries and is looked up by PA. The
 * indexer sends every address to index 0, and the matcher accepts every entry. As a result, any
 * lookup resolves to the same slot whatever the address. Its cache policy uses no eviction policy
 * and no coherence protocol.
 */
package ru.galrivex.microtesk.model.minimips.mmu.sim;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.mmu.model.sim.Buffer;
import ru.galrivex.microtesk.mmu.model.sim.CachePolicy;
import ru.galrivex.microtesk.mmu.model.sim.CoherenceProtocolId;
import ru.galrivex.microtesk.mmu.model.sim.EvictionPolicyId;
import ru.galrivex.microtesk.mmu.model.sim.InclusionPolicyId;
import ru.galrivex.microtesk.mmu.model.sim.Indexer;
import ru.galrivex.microtesk.mmu.model.sim.Matcher;
import ru.galrivex.microtesk.mmu.model.sim.RegisterMapping;
import ru.galrivex.microtesk.mmu.model.sim.Struct;
import ru.galrivex.microtesk.mmu.model.sim.StructBase;
import ru.galrivex.microtesk.mmu.model.sim.WritePolicyId;

public final class MMU_PA extends RegisterMapping<MMU_PA.Entry, PA> {
  private static List<MMU_PA> instancePool = null;

  /**
   * Indexes the pool that getAll builds. The pool holds one buffer, so only id 0 is valid; for
   * example, get(1) throws IndexOutOfBoundsException.
   */
  public static MMU_PA get(int id) {
    return getAll().get(id);
  }

  public static List<MMU_PA> getAll() {
    if (null == instancePool) {
      final MMU_PA buffer0 = new MMU_PA(null);
      instancePool = Arrays.asList(buffer0);
    }
    return instancePool;
  }

  private MMU_PA(Buffer<? extends Struct<?>, PA> next) {
    super(
      new Entry(),
      new PA(),
      "MMU_PA",
      new BigInteger("1", 10), 1,
      CachePolicy.create(EvictionPolicyId.NONE, WritePolicyId.WN, InclusionPolicyId.NINE, CoherenceProtocolId.NONE),
      INDEXER,
      MATCHER
    );
  }

  public static final class Entry extends StructBase<Entry> implements Struct<Entry> {
    public final BitVector value = BitVector.newEmpty(32);

    public Entry() {
      // Registers a mapping over value as this struct's entry, so the struct is backed by the
      // 32-bit value field.
      setEntry(BitVector.newMapping(value));
    }

    public Entry(BitVector value) {
      this();
      // This call resolves to the inherited assign overload that takes a BitVector, because the
      // overload declared below takes an Entry.
      assign(value);
    }

    public void assign(Entry other) {
      value.assign(other.value);
    }

    @Override
    public Entry newStruct(BitVector value) {
      return new Entry(value);
    }

    @Override
    public String toString() {
      return String.format("Entry [value=0x%s]", value.toHexString());
    }
  }

  private static final Indexer<PA> INDEXER = new Indexer<PA>() {
    @Override
    public BitVector getIndex(final PA pa) {
      return BitVector.valueOf(0, 32);
    }
  };

  private static final Matcher<Entry, PA> MATCHER = new Matcher<Entry, PA>() {
    @Override
    public boolean areMatching(final Entry data, final PA pa) {
      return true;
    }

    @Override
    public Entry assignTag(final Entry data, final PA pa) {
      // The tag step returns the entry unchanged because no tag bits are kept, and matching
      // already ignores the address.
      return data;
    }
  };
}
