/*
 * Lazily builds and caches one MetaAddressingMode named "MS1E1W" with a null type, all five
 * booleans false and 0 last.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MS1E1W extends MetaAddressingMode {

  private static MS1E1W instance = null;

  public static MS1E1W get() {
    if (null == instance) {
      instance = new MS1E1W();
    }
    return instance;
  }

  private MS1E1W() {
    super("MS1E1W", null, false, false, false, false, false, 0);
  }
}
