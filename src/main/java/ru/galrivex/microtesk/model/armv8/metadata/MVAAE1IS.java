/*
 * Keeps one addressing-mode descriptor named MVAAE1IS, built lazily by get(). Null is passed in
 * place of a type, so no TypeDefs value is involved.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MVAAE1IS extends MetaAddressingMode {

  private static MVAAE1IS instance = null;

  public static MVAAE1IS get() {
    if (null == instance) {
      instance = new MVAAE1IS();
    }
    return instance;
  }

  private MVAAE1IS() {
    super("MVAAE1IS", null, false, false, false, false, false, 0);
  }
}
