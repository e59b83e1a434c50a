/*
 * Keeps one addressing-mode descriptor named MSPSR_irq, typed TypeDefs.SPSR_gen. get() builds it
 * on the first call and returns that same object on every later call.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MSPSR_irq extends MetaAddressingMode {

  private static MSPSR_irq instance = null;

  public static MSPSR_irq get() {
    if (null == instance) {
      instance = new MSPSR_irq();
    }
    return instance;
  }

  private MSPSR_irq() {
    super("MSPSR_irq", TypeDefs.SPSR_gen, false, false, false, false, false, 0);
  }
}
