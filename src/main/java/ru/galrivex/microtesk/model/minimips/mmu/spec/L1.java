/*
 * Defines the L1 buffer over the physical address PA as a lazily created singleton. Its
 * constructor passes the base class the sizes 4 and 128 and three slices of PA's value. It then
 * declares the V, TAG and DATA fields and sets match bindings on V and TAG. The nested Entry
 * struct declares the same three fields with the same widths, so each of them must be changed in
 * both places at once.
 */
package ru.galrivex.microtesk.model.minimips.mmu.spec;

import java.util.Arrays;
import java.util.Collections;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.NodeValue;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.fortress.expression.Nodes;
import ru.galrivex.microtesk.mmu.model.spec.MmuBinding;
import ru.galrivex.microtesk.mmu.model.spec.MmuBuffer;
import ru.galrivex.microtesk.mmu.model.spec.MmuStruct;

@SuppressWarnings("unused")
public final class L1 extends MmuBuffer {
  private static L1 INSTANCE = null;

  /**
   * Builds the buffer on the first call and returns that same object on every later call.
   */
  public static L1 get() {
    if (null == INSTANCE) {
      INSTANCE = new L1();
    }

    return INSTANCE;
  }

  private final PA pa;

  public final NodeVariable V;
  public final NodeVariable TAG;
  public final NodeVariable DATA;

  private L1() {
    this("L1");
  }

  private L1(final String name) {
    // Bits 31..12 are 20 tag bits, the width of TAG. Bits 11..7 are 7 index bits, and 2^7 = 128 is
    // the fourth argument. Bits 4..0 are 5 offset bits, which give 32 values, and 32 bytes make up
    // DATA's 256 bits.
    super(
        name,
        MmuBuffer.Kind.UNMAPPED,
        4L,
        128L,
        PA.get(),
        Nodes.bvextract(31, 12, PA.get().value),
        Nodes.bvextract(11, 5, PA.get().value),
        Nodes.bvextract(4, 0, PA.get().value),
        Collections.emptyList(),
        true,
        null);

    this.pa = PA.get();

    this.V = new NodeVariable(name + ".V", DataType.bitVector(1));
    this.TAG = new NodeVariable(name + ".TAG", DataType.bitVector(20));
    this.DATA = new NodeVariable(name + ".DATA", DataType.bitVector(256));

    addField(V);
    addField(TAG);
    addField(DATA);

    // V is bound to the one-bit constant 1, and TAG is bound to the same PA bits 31..12 used as
    // the tag slice above, so a new slice needs both places edited.
    setMatchBindings(Arrays.asList(new MmuBinding(V, NodeValue.newBitVector(1, 1)),
      new MmuBinding(TAG, Nodes.bvextract(31, 12, PA.get().value))));
  }

  /**
   * Mirrors the buffer's fields by name and width (1, 20 and 256 bits), which must stay equal to
   * those set in the constructor.
   */
  public static final class Entry extends MmuStruct {
    public final NodeVariable V;
    public final NodeVariable TAG;
    public final NodeVariable DATA;

    public Entry(final String name) {
      super(name);

      this.V = new NodeVariable(name + ".V", DataType.bitVector(1));
      this.TAG = new NodeVariable(name + ".TAG", DataType.bitVector(20));
      this.DATA = new NodeVariable(name + ".DATA", DataType.bitVector(256));

      addField(V);
      addField(TAG);
      addField(DATA);
    }
  }
}
