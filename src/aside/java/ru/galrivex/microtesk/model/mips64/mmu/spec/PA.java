/*
 * Describes the 36-bit physical address together with a 3-bit cca attribute. get() returns the
 * shared default named PA, while the public constructor makes separately named instances, such as
 * per-call locals.
 */
package ru.galrivex.microtesk.model.mips64.mmu.spec;

import ru.galrivex.microtesk.basis.solver.integer.IntegerVariable;
import ru.galrivex.microtesk.mmu.translator.ir.spec.MmuAddressInstance;

public final class PA extends MmuAddressInstance {
  private static PA INSTANCE = null;

  public final IntegerVariable value;
  public final IntegerVariable cca;

  /**
  * Returns the default instance.
  *
  * @return PA default instance.
  */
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

    value = new IntegerVariable(name + "." + "value", 36);
    cca = new IntegerVariable(name + "." + "cca", 3);

    addField(value);
    addField(cca);

    // Marks value, not cca, as the variable that stands for this address.
    setVariable( value );
  }
}
