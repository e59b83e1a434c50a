/*
 * Declares physical memory as a lazily created MmuBuffer singleton over PA with one 16-bit data
 * field, plus an Entry struct that the access graph uses as a scratch copy of a word.
 */
package ru.galrivex.microtesk.model.vmem.mmu.spec;

import static ru.galrivex.fortress.expression.Nodes.FALSE;
import static ru.galrivex.fortress.expression.Nodes.bvextract;

import java.util.Collections;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.microtesk.mmu.model.spec.MmuBuffer;
import ru.galrivex.microtesk.mmu.model.spec.MmuStruct;

/**
 * Physical memory of 16-bit words: pa[13:1] picks the word, pa[0] the byte in it.
 */
public final class MEM extends MmuBuffer {
  private static MEM INSTANCE = null;

  public static MEM get() {
    if (null == INSTANCE) {
      INSTANCE = new MEM();
    }
    return INSTANCE;
  }

  private final PA pa = PA.get();

  public static final class Entry extends MmuStruct {
    public final NodeVariable data;

    public Entry(String name) {
      super(name);

      // The 16-bit width matches vmem's 16-bit data variable.
      data = new NodeVariable(name + ".data", DataType.bitVector(16));

      addField(data);
    }
  }

  private MEM() {
    this("MEM");
  }

  private MEM(final String name) {
    // The 8192 sets of one way each match the 13-bit index pa[13:1]; e.g. pa 0x2A3D gives index
    // 0x151E and offset 1.
    super(
          name,
          MmuBuffer.Kind.UNMAPPED,
          1L,
          8192L,
          PA.get(),
          FALSE,
          bvextract(13, 1, PA.get().value),
          bvextract(0, 0, PA.get().value),
          Collections.emptyList(),
          false,
          null);

    data = new NodeVariable(name + ".data", DataType.bitVector(16));

    addField(data);
  }

  public final NodeVariable data;
}
