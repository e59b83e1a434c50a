/*
 * Metadata for the addressing mode "MDAIF", typed TypeDefs.DWORD. get creates one instance on
 * demand and returns it on each call, since the constructor is private.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MDAIF extends MetaAddressingMode {

  private static MDAIF instance = null;

  public static MDAIF get() {
    if (null == instance) {
      instance = new MDAIF();
    }
    return instance;
  }

  private MDAIF() {
    super("MDAIF", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
