/*
 * Lazily builds and caches one MetaAddressingMode named "MS12E0W" with a null type, all five
 * booleans false and 0 last, for get().
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MS12E0W extends MetaAddressingMode {

  private static MS12E0W instance = null;

  public static MS12E0W get() {
    if (null == instance) {
      instance = new MS12E0W();
    }
    return instance;
  }

  private MS12E0W() {
    super("MS12E0W", null, false, false, false, false, false, 0);
  }
}
