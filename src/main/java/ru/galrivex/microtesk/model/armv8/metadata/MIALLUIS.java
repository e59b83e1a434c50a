/*
 * Provides the metadata addressing mode "MIALLUIS" with a null type, built by get on its first
 * call.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MIALLUIS extends MetaAddressingMode {

  private static MIALLUIS instance = null;

  /**
   * Constructs on the first call and returns the cached object afterwards.
   */
  public static MIALLUIS get() {
    if (null == instance) {
      instance = new MIALLUIS();
    }
    return instance;
  }

  private MIALLUIS() {
    super("MIALLUIS", null, false, false, false, false, false, 0);
  }
}
