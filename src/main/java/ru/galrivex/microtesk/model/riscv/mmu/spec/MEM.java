/*
 * Defines a buffer whose Entry holds one 64-bit DATA field and whose address comes from the shared
 * PA instance. get() builds the one MEM on its first call and returns that same object afterwards.
 */
package ru.galrivex.microtesk.model.riscv.mmu.spec;

import java.util.Collections;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.fortress.expression.Nodes;
import ru.galrivex.microtesk.mmu.model.spec.MmuBuffer;
import ru.galrivex.microtesk.mmu.model.spec.MmuStruct;

public final class MEM extends MmuBuffer {

  private static MEM INSTANCE = null;

  public static MEM get() {
    if (null == INSTANCE) {
      INSTANCE = new MEM();
    }

    return INSTANCE;
  }

  public static final class Entry extends MmuStruct {

    public final NodeVariable DATA;

    public Entry(final String name) {
      super(name);

      DATA = new NodeVariable(
        name + ".DATA", DataType.bitVector(64)
      );

      addField(DATA);
    }
  }

  private final PA pa = PA.get();
  public final NodeVariable DATA;

  private MEM() { this("MEM"); }
  private MEM(final String name) {
    // PA.value is 56 bits wide and is split into bits 55..3 (53 bits) and bits 2..0 (3 bits), with
    // no overlap. For example, address 0x10 yields 0x2 and 0x0.
    super(
      name,
      Kind.UNMAPPED,
      (1L),
      (0L),
      PA.get(),
      (Nodes.FALSE),
      (Nodes.bvextract(55, 3, PA.get().value)),
      (Nodes.bvextract(2, 0, PA.get().value)),
      (Collections.emptyList()),
      (false),
      (null)
    );

    DATA = new NodeVariable(
      name + ".DATA", DataType.bitVector(64)
    );

    addField(DATA);
  }
}
