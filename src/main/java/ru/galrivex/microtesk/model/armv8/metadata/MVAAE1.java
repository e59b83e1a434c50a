/*
 * Keeps one addressing-mode descriptor named MVAAE1, built lazily by get(). It passes null as its
 * type, so TypeDefs is not imported.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MVAAE1 extends MetaAddressingMode {

  private static MVAAE1 instance = null;

  public static MVAAE1 get() {
    if (null == instance) {
      instance = new MVAAE1();
    }
    return instance;
  }

  private MVAAE1() {
    super("MVAAE1", null, false, false, false, false, false, 0);
  }
}
