/*
 * Lazily builds and caches one MetaAddressingMode named "MS1E0R" with a null type, all five
 * booleans false and 0 last.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MS1E0R extends MetaAddressingMode {

  private static MS1E0R instance = null;

  public static MS1E0R get() {
    if (null == instance) {
      instance = new MS1E0R();
    }
    return instance;
  }

  private MS1E0R() {
    super("MS1E0R", null, false, false, false, false, false, 0);
  }
}
