/*
 * Symbolic physical address: an address instance whose one field, a 36-bit variable, is also set
 * as its variable.
 */
package ru.galrivex.microtesk.model.powerpc.mmu.spec;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.microtesk.mmu.model.spec.MmuAddressInstance;

public final class PA extends MmuAddressInstance {
  private static PA INSTANCE = null;

  /**
   * get() lazily builds the shared instance named "PA". The public constructor makes separate
   * instances under other names, and get() never returns those.
   */
  public static PA get() {
    if (null == INSTANCE)
      INSTANCE = new PA();

    return INSTANCE;
  }

  public final NodeVariable value;

  private PA() {
    this("PA");
  }

  public PA(final String name) {
    super(name);

    value = new NodeVariable(name + ".value", DataType.bitVector(36));
    addField(value);
    setVariable(value);
  }
}
