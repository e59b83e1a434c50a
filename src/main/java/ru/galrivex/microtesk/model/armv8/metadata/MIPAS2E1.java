/*
 * Describes the metadata addressing mode "MIPAS2E1", created lazily by get, with null as its type.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MIPAS2E1 extends MetaAddressingMode {

  private static MIPAS2E1 instance = null;

  public static MIPAS2E1 get() {
    if (null == instance) {
      instance = new MIPAS2E1();
    }
    return instance;
  }

  /**
   * Passes null for the type, unlike the DWORD-typed modes.
   */
  private MIPAS2E1() {
    super("MIPAS2E1", null, false, false, false, false, false, 0);
  }
}
