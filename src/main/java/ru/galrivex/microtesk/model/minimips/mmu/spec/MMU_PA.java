/*
 * Defines MMU_PA as a lazily created singleton buffer of REGISTER kind with sizes 1 and 1. It
 * holds the whole 32-bit physical address in one field named value.
 */
package ru.galrivex.microtesk.model.minimips.mmu.spec;

import java.util.Collections;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.fortress.expression.Nodes;
import ru.galrivex.microtesk.mmu.model.spec.MmuBuffer;
import ru.galrivex.microtesk.mmu.model.spec.MmuStruct;

@SuppressWarnings("unused")
public final class MMU_PA extends MmuBuffer {
  private static MMU_PA INSTANCE = null;

  public static MMU_PA get() {
    if (null == INSTANCE) {
      INSTANCE = new MMU_PA();
    }

    return INSTANCE;
  }

  private final PA pa;

  public final NodeVariable value;

  private MMU_PA() {
    this("MMU_PA");
  }

  private MMU_PA(final String name) {
    // Nodes.FALSE is used for both the tag and the index, so the offset slice, bits 31..0, carries
    // the full PA. The 32-bit value field matches that width.
    super(
        name,
        MmuBuffer.Kind.REGISTER,
        1L,
        1L,
        PA.get(),
        Nodes.FALSE,
        Nodes.FALSE,
        Nodes.bvextract(31, 0, PA.get().value),
        Collections.emptyList(),
        false,
        null);

    this.pa = PA.get();

    this.value = new NodeVariable(name + ".value", DataType.bitVector(32));

    addField(value);
  }

  /**
   * Mirrors the 32-bit value field of the register.
   */
  public static final class Entry extends MmuStruct {
    public final NodeVariable value;

    public Entry(final String name) {
      super(name);

      this.value = new NodeVariable(name + ".value", DataType.bitVector(32));

      addField(value);
    }
  }
}
