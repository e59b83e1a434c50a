/*
 * Models the 32-bit virtual address as an address instance whose field value is also set as its
 * variable. It is registered as the virtual address in Specification and is the source address of
 * SEG.
 */
package ru.galrivex.microtesk.model.minimips.mmu.spec;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.microtesk.mmu.model.spec.MmuAddressInstance;

@SuppressWarnings("unused")
public final class VA extends MmuAddressInstance {
  private static VA INSTANCE = null;

  /**
   * Returns the shared instance named "VA", created on the first call. The public constructor can
   * still build separate instances.
   */
  public static VA get() {
    if (null == INSTANCE) {
      INSTANCE = new VA();
    }

    return INSTANCE;
  }

  public final NodeVariable value;

  private VA() {
    this("VA");
  }

  public VA(final String name) {
    super(name);

    this.value = new NodeVariable(name + ".value", DataType.bitVector(32));

    addField(value);

    // Makes value the variable that stands for the address, in addition to being a field.
    setVariable(value);
  }
}
