/*
 * Declares the 16-bit virtual address type; the shared instance keys TLB and page-table lookups,
 * and named copies such as pteAddr serve as temporaries.
 */
package ru.galrivex.microtesk.model.vmem.mmu.spec;

import ru.galrivex.fortress.data.DataType;
import ru.galrivex.fortress.expression.NodeVariable;
import ru.galrivex.microtesk.mmu.model.spec.MmuAddressInstance;

public final class VA extends MmuAddressInstance {
  private static VA INSTANCE = null;

  public static VA get() {
    if (null == INSTANCE) {
      INSTANCE = new VA();
    }
    return INSTANCE;
  }

  private VA() {
    this("VA");
  }

  public VA(final String name) {
    super(name);

    // In MAPPED, bits 13..8 select the page and bits 7..0 are the offset copied into pa.
    this.value = new NodeVariable(name + ".value", DataType.bitVector(16));
    addField(value);
    setVariable(value);
  }

  public final NodeVariable value;
}
