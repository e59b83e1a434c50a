/*
 * Models the 32-bit physical address as an address instance whose single field, value, is also set
 * as its variable. L1, L2, M and MMU_PA slice PA.get().value, and SEG maps onto PA.
 */
package ru.galrivex.microtesk.model.minimips.mmu.spec;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.microtesk.mmu.model.spec.MmuAddressInstance;

@SuppressWarnings("unused")
public final class PA extends MmuAddressInstance {
  private static PA INSTANCE = null;

  /**
   * Returns the shared instance named "PA", created on the first call. The public constructor can
   * still build separate instances with other field names.
   */
  public static PA get() {
    if (null == INSTANCE) {
      INSTANCE = new PA();
    }

    return INSTANCE;
  }

  public final NodeVariable value;

  private PA() {
    this("PA");
  }

  public PA(final String name) {
    super(name);

    this.value = new NodeVariable(name + ".value", DataType.bitVector(32));

    addField(value);

    // Makes value the variable that stands for the address, in addition to being a field.
    setVariable(value);
  }
}
