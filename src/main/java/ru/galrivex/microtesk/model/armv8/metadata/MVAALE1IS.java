/*
 * Keeps one addressing-mode descriptor named MVAALE1IS, built lazily by get(). Null is passed in
 * place of a type, so no TypeDefs value is involved.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MVAALE1IS extends MetaAddressingMode {

  private static MVAALE1IS instance = null;

  public static MVAALE1IS get() {
    if (null == instance) {
      instance = new MVAALE1IS();
    }
    return instance;
  }

  private MVAALE1IS() {
    super("MVAALE1IS", null, false, false, false, false, false, 0);
  }
}
