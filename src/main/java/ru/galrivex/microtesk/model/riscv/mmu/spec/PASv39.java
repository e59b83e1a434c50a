/*
 * Groups ppn2, ppn1, ppn0 and offset into one struct, with each variable named using the struct's
 * name as a prefix, such as X.ppn2 for name X.
 */
package ru.galrivex.microtesk.model.riscv.mmu.spec;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.microtesk.mmu.model.spec.MmuStruct;

public final class PASv39 extends MmuStruct {

  public final NodeVariable ppn2;
  public final NodeVariable ppn1;
  public final NodeVariable ppn0;
  public final NodeVariable offset;

  public PASv39(final String name) {
    super(name);

    // The widths 26+9+9+12 total 56 bits, which is the width of PA.value and PTAddress.value.
    this.ppn2 = new NodeVariable(
      name + ".ppn2", DataType.bitVector(26)
    );

    this.ppn1 = new NodeVariable(
      name + ".ppn1", DataType.bitVector(9)
    );

    this.ppn0 = new NodeVariable(
      name + ".ppn0", DataType.bitVector(9)
    );

    this.offset = new NodeVariable(
      name + ".offset", DataType.bitVector(12)
    );

    addField(ppn2);
    addField(ppn1);
    addField(ppn0);
    addField(offset);
  }
}
