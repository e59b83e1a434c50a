/*
 * Provides the metadata addressing mode "MIPAS2E1IS" with a null type, constructed once through
 * get.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MIPAS2E1IS extends MetaAddressingMode {

  private static MIPAS2E1IS instance = null;

  /**
   * Constructs when the field is null and returns the cached object afterwards.
   */
  public static MIPAS2E1IS get() {
    if (null == instance) {
      instance = new MIPAS2E1IS();
    }
    return instance;
  }

  private MIPAS2E1IS() {
    super("MIPAS2E1IS", null, false, false, false, false, false, 0);
  }
}
