/*
 * Holds the metadata addressing mode "MICOND", passing null as its type, created once through get.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MICOND extends MetaAddressingMode {

  /**
   * Null until get first runs, then holds the shared object.
   */
  private static MICOND instance = null;

  public static MICOND get() {
    if (null == instance) {
      instance = new MICOND();
    }
    return instance;
  }

  private MICOND() {
    super("MICOND", null, false, false, false, false, false, 0);
  }
}
