/*
 * Symbolic description of the MEM buffer: one shared MmuBuffer of kind UNMAPPED, addressed by the
 * PA instance and carrying a 64-bit DATA field. Its address expressions split PA.value into bits
 * 35..6 and bits 5..0, so PA 0x41 gives 1 and 1.
 */
package ru.galrivex.microtesk.model.powerpc.mmu.spec;

import java.util.Collections;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.fortress.expression.Nodes;
import ru.galrivex.microtesk.mmu.model.spec.MmuBuffer;
import ru.galrivex.microtesk.mmu.model.spec.MmuStruct;

public final class MEM extends MmuBuffer {
  /**
   * Entry is a struct whose single field takes its name from the entry, so Entry("E") gets a field
   * named E.DATA.
   */
  public static final class Entry extends MmuStruct {
    public final NodeVariable DATA;

    public Entry(final String name) {
      super(name);

      DATA = new NodeVariable(name + ".DATA", DataType.bitVector(64));

      addField(DATA);
    }
  }

  private static MEM INSTANCE = null;

  public static MEM get() {
    if (null == INSTANCE)
      INSTANCE = new MEM();

    return INSTANCE;
  }

  public final NodeVariable DATA;

  private final PA pa = PA.get();

  private MEM() {
    this("MEM");
  }

  private MEM(final String name) {
    // Both bit slices read the same PA singleton that the pa field holds, so the buffer's
    // expressions and the field refer to one variable.
    super(
        name,
        MmuBuffer.Kind.UNMAPPED,
        1L,
        1073741824L,
        PA.get(),
        Nodes.FALSE,
        Nodes.bvextract(35, 6, PA.get().value),
        Nodes.bvextract(5, 0, PA.get().value),
        Collections.emptyList(),
        false,
        null);

    // Named "MEM.DATA". This is the variable that the MMU graph binds to on both reads and writes.
    DATA = new NodeVariable(name + ".DATA", DataType.bitVector(64));

    addField(DATA);
  }
}
