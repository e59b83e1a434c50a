/*
 * Lazily builds and caches one MetaAddressingMode named "MSPSR_EL12" of type TypeDefs.SPSR_EL_gen,
 * with all five booleans false and 0 last; get() returns that instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MSPSR_EL12 extends MetaAddressingMode {

  private static MSPSR_EL12 instance = null;

  public static MSPSR_EL12 get() {
    if (null == instance) {
      instance = new MSPSR_EL12();
    }
    return instance;
  }

  private MSPSR_EL12() {
    super("MSPSR_EL12", TypeDefs.SPSR_EL_gen, false, false, false, false, false, 0);
  }
}
