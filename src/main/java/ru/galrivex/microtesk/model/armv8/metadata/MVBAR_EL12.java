/*
 * Describes the addressing mode "MVBAR_EL12" as metadata whose value type is TypeDefs.DWORD, with
 * no added arguments. get() creates the single instance on its first call and returns it on every
 * later call.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MVBAR_EL12 extends MetaAddressingMode {

  private static MVBAR_EL12 instance = null;

  public static MVBAR_EL12 get() {
    if (null == instance) {
      instance = new MVBAR_EL12();
    }
    return instance;
  }

  private MVBAR_EL12() {
    super("MVBAR_EL12", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
