/*
 * Lazily builds and caches one MetaAddressingMode named "MSPSR_fiq" of type TypeDefs.SPSR_gen, not
 * SPSR_EL_gen, with five false booleans and 0 last.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MSPSR_fiq extends MetaAddressingMode {

  private static MSPSR_fiq instance = null;

  public static MSPSR_fiq get() {
    if (null == instance) {
      instance = new MSPSR_fiq();
    }
    return instance;
  }

  private MSPSR_fiq() {
    super("MSPSR_fiq", TypeDefs.SPSR_gen, false, false, false, false, false, 0);
  }
}
