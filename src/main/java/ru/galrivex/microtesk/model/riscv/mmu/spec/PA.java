/*
 * Holds one 56-bit value variable, which is added as a field and also set as the instance's
 * variable. get() lazily builds the shared instance named PA that MEM slices, and the public
 * constructor builds separately named ones.
 */
package ru.galrivex.microtesk.model.riscv.mmu.spec;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.microtesk.mmu.model.spec.MmuAddressInstance;

public final class PA extends MmuAddressInstance {

  private static PA INSTANCE = null;

  public static PA get() {
    if (null == INSTANCE) {
      INSTANCE = new PA();
    }

    return INSTANCE;
  }

  public final NodeVariable value;

  private PA() { this("PA"); }
  public PA(final String name) {
    super(name);

    this.value = new NodeVariable(
      name + ".value", DataType.bitVector(56)
    );

    addField(value);
    setVariable(value);
  }
}
