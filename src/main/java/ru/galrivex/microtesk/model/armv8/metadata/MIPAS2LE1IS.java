/*
 * Describes the metadata addressing mode "MIPAS2LE1IS" with null as its type, created on demand
 * through get.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MIPAS2LE1IS extends MetaAddressingMode {

  private static MIPAS2LE1IS instance = null;

  public static MIPAS2LE1IS get() {
    if (null == instance) {
      instance = new MIPAS2LE1IS();
    }
    return instance;
  }

  /**
   * Private, so only get inside this class constructs it.
   */
  private MIPAS2LE1IS() {
    super("MIPAS2LE1IS", null, false, false, false, false, false, 0);
  }
}
