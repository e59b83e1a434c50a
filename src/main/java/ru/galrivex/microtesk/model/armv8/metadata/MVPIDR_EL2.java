/*
 * Describes the addressing mode "MVPIDR_EL2" as metadata whose value type is TypeDefs.DWORD, with
 * no added arguments. get() creates the single instance on its first call and returns it on every
 * later call.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MVPIDR_EL2 extends MetaAddressingMode {

  private static MVPIDR_EL2 instance = null;

  public static MVPIDR_EL2 get() {
    if (null == instance) {
      instance = new MVPIDR_EL2();
    }
    return instance;
  }

  private MVPIDR_EL2() {
    super("MVPIDR_EL2", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
