/*
 * Provides a single shared addressing-mode descriptor named MSPSel with type TypeDefs.DWORD. get()
 * builds it when first asked and reuses it afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MSPSel extends MetaAddressingMode {

  private static MSPSel instance = null;

  public static MSPSel get() {
    if (null == instance) {
      instance = new MSPSel();
    }
    return instance;
  }

  private MSPSel() {
    super("MSPSel", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
