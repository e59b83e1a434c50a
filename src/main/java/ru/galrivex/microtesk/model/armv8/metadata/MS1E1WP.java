/*
 * Lazily builds and caches one MetaAddressingMode named "MS1E1WP" with a null type, all five
 * booleans false and 0 last, for get().
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MS1E1WP extends MetaAddressingMode {

  private static MS1E1WP instance = null;

  public static MS1E1WP get() {
    if (null == instance) {
      instance = new MS1E1WP();
    }
    return instance;
  }

  private MS1E1WP() {
    super("MS1E1WP", null, false, false, false, false, false, 0);
  }
}
