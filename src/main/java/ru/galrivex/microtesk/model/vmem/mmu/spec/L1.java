/*
 * Declares the L1 buffer over PA as a lazily created singleton, along with an Entry struct of a
 * 12-bit tag and 16-bit data that the access graph uses as scratch; the buffer also carries its
 * own tag and data fields and a match rule.
 */
package ru.galrivex.microtesk.model.vmem.mmu.spec;

import static ru.galrivex.fortress.expression.Nodes.bvextract;

import java.util.Arrays;
import java.util.Collections;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.microtesk.mmu.model.spec.MmuBinding;
import ru.galrivex.microtesk.mmu.model.spec.MmuBuffer;
import ru.galrivex.microtesk.mmu.model.spec.MmuStruct;

/**
 * Cache of 2 sets of 4 ways over PA: pa[1] picks the set, the tag is pa[13:2].
 */
public final class L1 extends MmuBuffer {
  private static L1 INSTANCE = null;

  public static L1 get() {
    if (null == INSTANCE) {
      INSTANCE = new L1();
    }
    return INSTANCE;
  }

  private final PA pa = PA.get();

  public static final class Entry extends MmuStruct {
    public final NodeVariable tag;
    public final NodeVariable data;

    public Entry(String name) {
      super(name);

      tag = new NodeVariable(name + ".tag", DataType.bitVector(12));
      data = new NodeVariable(name + ".data", DataType.bitVector(16));

      addField(tag);
      addField(data);
    }
  }

  private L1() {
    this("L1");
  }

  private L1(final String name) {
    // Tag, index and offset come from pa[13:2], pa[1] and pa[0]; e.g. pa 0x2A3D gives tag 0xA8F,
    // index 0 and offset 1.
    super(
          name,
          MmuBuffer.Kind.UNMAPPED,
          4L,
          2L,
          PA.get(),
          bvextract(13, 2, PA.get().value),
          bvextract(1, 1, PA.get().value),
          bvextract(0, 0, PA.get().value),
          Collections.emptyList(),
          true,
          null);

    tag = new NodeVariable(name + ".tag", DataType.bitVector(12));
    data = new NodeVariable(name + ".data", DataType.bitVector(16));

    addField(tag);
    addField(data);

    // A lookup hits when the stored tag equals pa[13:2], which is why vmem writes that same slice
    // as the tag.
    setMatchBindings(Arrays.<MmuBinding>asList(
      new MmuBinding(tag, bvextract(13, 2, PA.get().value))
    ));
  }

  public final NodeVariable tag;
  public final NodeVariable data;
}
