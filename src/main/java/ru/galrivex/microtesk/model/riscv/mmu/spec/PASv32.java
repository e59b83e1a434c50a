/*
 * Groups ppn1 (12 bits), ppn0 (10 bits), offset (12 bits) and a one-bit error flag into one
 * struct, with each variable named using the struct's name as a prefix.
 */
package ru.galrivex.microtesk.model.riscv.mmu.spec;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.microtesk.mmu.model.spec.MmuStruct;

public final class PASv32 extends MmuStruct {

  public final NodeVariable ppn1;
  public final NodeVariable ppn0;
  public final NodeVariable offset;
  public final NodeVariable error;

  public PASv32(final String name) {
    super(name);

    this.ppn1 = new NodeVariable(
      name + ".ppn1", DataType.bitVector(12)
    );

    this.ppn0 = new NodeVariable(
      name + ".ppn0", DataType.bitVector(10)
    );

    this.offset = new NodeVariable(
      name + ".offset", DataType.bitVector(12)
    );

    // error lies outside the 12+10+12 = 34 bits taken by the other three fields.
    this.error = new NodeVariable(
      name + ".error", DataType.bitVector(1)
    );

    addField(ppn1);
    addField(ppn0);
    addField(offset);
    addField(error);
  }
}
