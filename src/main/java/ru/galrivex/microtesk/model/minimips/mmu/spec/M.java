/*
 * Defines M, a lazily created singleton buffer over PA with sizes 1 and 134217728. It has no tag
 * slice and a single 256-bit DATA field. Specification names it as the target buffer.
 */
package ru.galrivex.microtesk.model.minimips.mmu.spec;

import java.util.Collections;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.fortress.expression.Nodes;
import ru.galrivex.microtesk.mmu.model.spec.MmuBuffer;
import ru.galrivex.microtesk.mmu.model.spec.MmuStruct;

@SuppressWarnings("unused")
public final class M extends MmuBuffer {
  private static M INSTANCE = null;

  public static M get() {
    if (null == INSTANCE) {
      INSTANCE = new M();
    }

    return INSTANCE;
  }

  private final PA pa;

  public final NodeVariable DATA;

  private M() {
    this("M");
  }

  private M(final String name) {
    // Nodes.FALSE stands in for the tag slice, so every address bit above the offset goes to the
    // index. Bits 31..5 are 27 bits, and 2^27 = 134217728, the fourth argument. Bits 4..0 select
    // within a 256-bit line. No match bindings are set, unlike L1 and L2.
    super(
        name,
        MmuBuffer.Kind.UNMAPPED,
        1L,
        134217728L,
        PA.get(),
        Nodes.FALSE,
        Nodes.bvextract(31, 5, PA.get().value),
        Nodes.bvextract(4, 0, PA.get().value),
        Collections.emptyList(),
        false,
        null);

    this.pa = PA.get();

    this.DATA = new NodeVariable(name + ".DATA", DataType.bitVector(256));

    addField(DATA);
  }

  /**
   * Mirrors the single 256-bit DATA field of the buffer.
   */
  public static final class Entry extends MmuStruct {
    public final NodeVariable DATA;

    public Entry(final String name) {
      super(name);

      this.DATA = new NodeVariable(name + ".DATA", DataType.bitVector(256));

      addField(DATA);
    }
  }
}
