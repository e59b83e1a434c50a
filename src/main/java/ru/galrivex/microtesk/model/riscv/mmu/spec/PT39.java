/*
 * Defines a MEMORY-kind buffer whose nested Entry struct packs 64 bits of fields, and get()
 * returns one shared PT39. The buffer repeats Entry's thirteen fields under its own name, so
 * PT39.ppn2 and an Entry's ppn2 are both 26 bits wide. Its address comes from VA.get().
 */
package ru.galrivex.microtesk.model.riscv.mmu.spec;

import java.util.Collections;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.fortress.expression.Nodes;
import ru.galrivex.microtesk.mmu.model.spec.MmuBuffer;
import ru.galrivex.microtesk.mmu.model.spec.MmuStruct;

public final class PT39 extends MmuBuffer {

  private static PT39 INSTANCE = null;

  /**
   * Only the first call constructs the buffer, and later calls return that object, so all callers
   * share its fields.
   */
  public static PT39 get() {
    if (null == INSTANCE) {
      INSTANCE = new PT39();
    }

    return INSTANCE;
  }

  /**
   * The field widths add up to 10+26+9+9+2 plus eight one-bit fields, which makes 64 bits in all.
   */
  public static final class Entry extends MmuStruct {

    public final NodeVariable reserved;
    public final NodeVariable ppn2;
    public final NodeVariable ppn1;
    public final NodeVariable ppn0;
    public final NodeVariable rsw;
    public final NodeVariable d;
    public final NodeVariable a;
    public final NodeVariable g;
    public final NodeVariable u;
    public final NodeVariable x;
    public final NodeVariable w;
    public final NodeVariable r;
    public final NodeVariable v;

    /**
     * Each variable is prefixed with the given name, so Entry instances built with distinct names
     * have distinct variables.
     */
    public Entry(final String name) {
      super(name);

      this.reserved = new NodeVariable(
        name + ".reserved", DataType.bitVector(10)
      );

      // ppn2, ppn1 and ppn0 span 26+9+9 = 44 bits, matching PASv39's ppn fields, where 12 more
      // offset bits bring the total to 56.
      this.ppn2 = new NodeVariable(
        name + ".ppn2", DataType.bitVector(26)
      );

      this.ppn1 = new NodeVariable(
        name + ".ppn1", DataType.bitVector(9)
      );

      this.ppn0 = new NodeVariable(
        name + ".ppn0", DataType.bitVector(9)
      );

      this.rsw = new NodeVariable(
        name + ".rsw", DataType.bitVector(2)
      );

      // d through v are eight separate one-bit variables, not slices of one wider field.
      this.d = new NodeVariable(
        name + ".d", DataType.bitVector(1)
      );

      this.a = new NodeVariable(
        name + ".a", DataType.bitVector(1)
      );

      this.g = new NodeVariable(
        name + ".g", DataType.bitVector(1)
      );

      this.u = new NodeVariable(
        name + ".u", DataType.bitVector(1)
      );

      this.x = new NodeVariable(
        name + ".x", DataType.bitVector(1)
      );

      this.w = new NodeVariable(
        name + ".w", DataType.bitVector(1)
      );

      this.r = new NodeVariable(
        name + ".r", DataType.bitVector(1)
      );

      this.v = new NodeVariable(
        name + ".v", DataType.bitVector(1)
      );

      // Entry and the buffer below add the same fields in the same order.
      addField(reserved);
      addField(ppn2);
      addField(ppn1);
      addField(ppn0);
      addField(rsw);
      addField(d);
      addField(a);
      addField(g);
      addField(u);
      addField(x);
      addField(w);
      addField(r);
      addField(v);
    }
  }

  private final VA va = VA.get();
  public final NodeVariable reserved;
  public final NodeVariable ppn2;
  public final NodeVariable ppn1;
  public final NodeVariable ppn0;
  public final NodeVariable rsw;
  public final NodeVariable d;
  public final NodeVariable a;
  public final NodeVariable g;
  public final NodeVariable u;
  public final NodeVariable x;
  public final NodeVariable w;
  public final NodeVariable r;
  public final NodeVariable v;

  /**
   * Both constructors are private, so only get() creates an instance, and it always passes the
   * name PT39.
   */
  private PT39() { this("PT39"); }
  private PT39(final String name) {
    // Compared with MEM, the kind is MEMORY and the second long is 512 instead of 0. The final
    // expression takes the 53-bit slice 52..0 of VA.get().value, where MEM takes a 3-bit slice,
    // after two constant-false expressions.
    super(
      name,
      Kind.MEMORY,
      (1L),
      (512L),
      VA.get(),
      (Nodes.FALSE),
      (Nodes.FALSE),
      (Nodes.bvextract(52, 0, VA.get().value)),
      (Collections.emptyList()),
      (false),
      (null)
    );

    // These fields mirror Entry's widths but are named after the buffer; for example,
    // PT39.reserved is 10 bits wide.
    this.reserved = new NodeVariable(
      name + ".reserved", DataType.bitVector(10)
    );

    this.ppn2 = new NodeVariable(
      name + ".ppn2", DataType.bitVector(26)
    );

    this.ppn1 = new NodeVariable(
      name + ".ppn1", DataType.bitVector(9)
    );

    this.ppn0 = new NodeVariable(
      name + ".ppn0", DataType.bitVector(9)
    );

    this.rsw = new NodeVariable(
      name + ".rsw", DataType.bitVector(2)
    );

    this.d = new NodeVariable(
      name + ".d", DataType.bitVector(1)
    );

    this.a = new NodeVariable(
      name + ".a", DataType.bitVector(1)
    );

    this.g = new NodeVariable(
      name + ".g", DataType.bitVector(1)
    );

    this.u = new NodeVariable(
      name + ".u", DataType.bitVector(1)
    );

    this.x = new NodeVariable(
      name + ".x", DataType.bitVector(1)
    );

    this.w = new NodeVariable(
      name + ".w", DataType.bitVector(1)
    );

    this.r = new NodeVariable(
      name + ".r", DataType.bitVector(1)
    );

    this.v = new NodeVariable(
      name + ".v", DataType.bitVector(1)
    );

    addField(reserved);
    addField(ppn2);
    addField(ppn1);
    addField(ppn0);
    addField(rsw);
    addField(d);
    addField(a);
    addField(g);
    addField(u);
    addField(x);
    addField(w);
    addField(r);
    addField(v);
  }
}
