/*
 * Metadata for the addressing mode "MDSPSR_EL0", typed TypeDefs.SPSR_EL_gen. get creates the
 * single instance on first call and then keeps returning it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MDSPSR_EL0 extends MetaAddressingMode {

  private static MDSPSR_EL0 instance = null;

  public static MDSPSR_EL0 get() {
    if (null == instance) {
      instance = new MDSPSR_EL0();
    }
    return instance;
  }

  private MDSPSR_EL0() {
    super("MDSPSR_EL0", TypeDefs.SPSR_EL_gen, false, false, false, false, false, 0);
  }
}
