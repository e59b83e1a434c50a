/*
 * Symbolic virtual address: an address instance whose one field, a 64-bit variable, is also set as
 * its variable.
 */
package ru.galrivex.microtesk.model.powerpc.mmu.spec;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.microtesk.mmu.model.spec.MmuAddressInstance;

public final class VA extends MmuAddressInstance {
  private static VA INSTANCE = null;

  /**
   * get() lazily builds the shared instance named "VA". The public constructor makes separate
   * instances that get() never returns.
   */
  public static VA get() {
    if (null == INSTANCE)
      INSTANCE = new VA();

    return INSTANCE;
  }

  public final NodeVariable value;

  private VA() {
    this("VA");
  }

  public VA(final String name) {
    super(name);

    value = new NodeVariable(name + ".value", DataType.bitVector(64));
    addField(value);
    setVariable(value);
  }
}
