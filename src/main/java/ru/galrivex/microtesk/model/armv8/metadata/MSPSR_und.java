/*
 * Keeps one addressing-mode descriptor named MSPSR_und, typed TypeDefs.SPSR_gen. get() creates it
 * lazily on the first call and then keeps handing back that instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MSPSR_und extends MetaAddressingMode {

  private static MSPSR_und instance = null;

  public static MSPSR_und get() {
    if (null == instance) {
      instance = new MSPSR_und();
    }
    return instance;
  }

  private MSPSR_und() {
    super("MSPSR_und", TypeDefs.SPSR_gen, false, false, false, false, false, 0);
  }
}
