/*
 * Lazily builds and caches one MetaAddressingMode named "MSPSR_EL3" of type TypeDefs.SPSR_EL_gen,
 * with all five booleans false and 0 last; get() returns that instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MSPSR_EL3 extends MetaAddressingMode {

  private static MSPSR_EL3 instance = null;

  public static MSPSR_EL3 get() {
    if (null == instance) {
      instance = new MSPSR_EL3();
    }
    return instance;
  }

  private MSPSR_EL3() {
    super("MSPSR_EL3", TypeDefs.SPSR_EL_gen, false, false, false, false, false, 0);
  }
}
