/*
 * Describes the metadata addressing mode "MFPSR" with type TypeDefs.DWORD, made on first request
 * through get.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MFPSR extends MetaAddressingMode {

  private static MFPSR instance = null;

  /**
   * Creates the object when the field is still null, otherwise returns the stored one.
   */
  public static MFPSR get() {
    if (null == instance) {
      instance = new MFPSR();
    }
    return instance;
  }

  private MFPSR() {
    super("MFPSR", TypeDefs.DWORD, false, false, false, false, false, 0);
  }
}
