/*
 * Defines the MTTBR0_EL1 addressing-mode descriptor with type TypeDefs.DWORD as a lazy singleton.
 * The first get() call constructs it, and later calls return the stored instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MTTBR0_EL1 extends MetaAddressingMode {

  private static MTTBR0_EL1 instance = null;

  public static MTTBR0_EL1 get() {
    if (null == instance) {
      instance = new MTTBR0_EL1();
    }
    return instance;
  }

  private MTTBR0_EL1() {
    super("MTTBR0_EL1", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
