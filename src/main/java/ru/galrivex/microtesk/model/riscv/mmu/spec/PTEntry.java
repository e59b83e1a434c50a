/*
 * Describes a 32-bit struct of ppn1, ppn0, rsw and eight one-bit fields, with each variable named
 * after the struct's name. Unlike PT39.Entry and PT48.Entry, it has no reserved field, and it has
 * no get(), so callers construct it directly with a name.
 */
package ru.galrivex.microtesk.model.riscv.mmu.spec;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.microtesk.mmu.model.spec.MmuStruct;

public final class PTEntry extends MmuStruct {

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

  public PTEntry(final String name) {
    super(name);

    // ppn1 (12 bits) and ppn0 (10 bits) have the same widths as PASv32's ppn1 and ppn0. With rsw
    // and the one-bit fields, the total is 12+10+2+8 = 32 bits.
    this.ppn1 = new NodeVariable(
      name + ".ppn1", DataType.bitVector(12)
    );

    this.ppn0 = new NodeVariable(
      name + ".ppn0", DataType.bitVector(10)
    );

    this.rsw = new NodeVariable(
      name + ".rsw", DataType.bitVector(2)
    );

    // d through v are each a separate one-bit variable.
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
