/*
 * Holds one 56-bit value variable, added as a field and set as the instance's variable, exactly
 * like PA but under the name PTAddress. get() lazily builds the shared instance, and the public
 * constructor builds separately named ones.
 */
package ru.galrivex.microtesk.model.riscv.mmu.spec;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.microtesk.mmu.model.spec.MmuAddressInstance;

public final class PTAddress extends MmuAddressInstance {

  private static PTAddress INSTANCE = null;

  public static PTAddress get() {
    if (null == INSTANCE) {
      INSTANCE = new PTAddress();
    }

    return INSTANCE;
  }

  public final NodeVariable value;

  private PTAddress() { this("PTAddress"); }
  public PTAddress(final String name) {
    super(name);

    this.value = new NodeVariable(
      name + ".value", DataType.bitVector(56)
    );

    addField(value);
    setVariable(value);
  }
}
