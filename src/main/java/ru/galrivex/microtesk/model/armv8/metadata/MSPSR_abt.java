/*
 * Lazily builds and caches one MetaAddressingMode named "MSPSR_abt" of type TypeDefs.SPSR_gen, not
 * SPSR_EL_gen, with five false booleans and 0 last.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MSPSR_abt extends MetaAddressingMode {

  private static MSPSR_abt instance = null;

  public static MSPSR_abt get() {
    if (null == instance) {
      instance = new MSPSR_abt();
    }
    return instance;
  }

  private MSPSR_abt() {
    super("MSPSR_abt", TypeDefs.SPSR_gen, false, false, false, false, false, 0);
  }
}
