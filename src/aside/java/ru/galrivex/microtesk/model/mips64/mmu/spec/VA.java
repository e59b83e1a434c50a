/*
 * Holds one 64-bit variable named after the instance and registers it both as a field and as the
 * address's variable. get() returns one shared default instance named VA.
 */
package ru.galrivex.microtesk.model.mips64.mmu.spec;

import ru.galrivex.microtesk.basis.solver.integer.IntegerVariable;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuAddressInstance;

public final class VA extends MmuAddressInstance {
  private static VA INSTANCE = null;

  public static VA get() {
    if (null == INSTANCE) {
      INSTANCE = new VA();
    }

    return INSTANCE;
  }

  public final IntegerVariable value;

  private VA() {
    this("VA");
  }

  public VA(final String name) {
    super(name);
    value = new IntegerVariable(name + ".value", 64);

    addField(value);
    setVariable(value);
  }
}
