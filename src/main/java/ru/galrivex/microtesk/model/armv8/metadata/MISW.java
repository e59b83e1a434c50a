/*
 * Describes the metadata addressing mode "MISW", with a null type, created once by get.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MISW extends MetaAddressingMode {

  private static MISW instance = null;

  public static MISW get() {
    if (null == instance) {
      instance = new MISW();
    }
    return instance;
  }

  /**
   * Passes null for the type argument, with all flags false.
   */
  private MISW() {
    super("MISW", null, false, false, false, false, false, 0);
  }
}
