/*
 * Holds the metadata addressing mode "MIPAS2LE1", passing null as its type, built on first use by
 * get.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MIPAS2LE1 extends MetaAddressingMode {

  /**
   * Null until get first stores the constructed object.
   */
  private static MIPAS2LE1 instance = null;

  public static MIPAS2LE1 get() {
    if (null == instance) {
      instance = new MIPAS2LE1();
    }
    return instance;
  }

  private MIPAS2LE1() {
    super("MIPAS2LE1", null, false, false, false, false, false, 0);
  }
}
