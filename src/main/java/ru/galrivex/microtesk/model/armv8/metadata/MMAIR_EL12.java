/*
 * Supplies the metadata addressing mode "MMAIR_EL12" of type TypeDefs.DWORD, created once through
 * get and reused.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MMAIR_EL12 extends MetaAddressingMode {

  private static MMAIR_EL12 instance = null;

  /**
   * Builds the object on the first call and returns the cached one afterwards.
   */
  public static MMAIR_EL12 get() {
    if (null == instance) {
      instance = new MMAIR_EL12();
    }
    return instance;
  }

  private MMAIR_EL12() {
    super("MMAIR_EL12", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
