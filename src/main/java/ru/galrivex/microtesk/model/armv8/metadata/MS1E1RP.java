/*
 * Lazily builds and caches one MetaAddressingMode named "MS1E1RP" with a null type, all five
 * booleans false and 0 last, for get().
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MS1E1RP extends MetaAddressingMode {

  private static MS1E1RP instance = null;

  public static MS1E1RP get() {
    if (null == instance) {
      instance = new MS1E1RP();
    }
    return instance;
  }

  private MS1E1RP() {
    super("MS1E1RP", null, false, false, false, false, false, 0);
  }
}
