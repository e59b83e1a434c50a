/*
 * Lazily builds and caches one MetaAddressingMode named "MS12E1R" with a null type, all five
 * booleans false and 0 last, for get().
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MS12E1R extends MetaAddressingMode {

  private static MS12E1R instance = null;

  public static MS12E1R get() {
    if (null == instance) {
      instance = new MS12E1R();
    }
    return instance;
  }

  private MS12E1R() {
    super("MS12E1R", null, false, false, false, false, false, 0);
  }
}
