/*
 * Declares the 14-bit physical address type; the shared instance is the subsystem's physical
 * address, and named copies serve as per-call temporaries.
 */
package ru.galrivex.microtesk.model.vmem.mmu.spec;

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

  private PA() {
    this("PA");
  }

  public PA(final String name) {
    super(name);

    // Registered both as a field and as the address variable, so value spans the whole address.
    this.value = new NodeVariable(name + ".value", DataType.bitVector(14));
    addField(value);
    setVariable(value);
  }

  public final NodeVariable value;
}
