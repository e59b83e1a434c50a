/*
 * Keeps one addressing-mode descriptor named MVAALE1, built lazily by get(). Null is passed in
 * place of a type, so no TypeDefs value is involved.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MVAALE1 extends MetaAddressingMode {

  private static MVAALE1 instance = null;

  public static MVAALE1 get() {
    if (null == instance) {
      instance = new MVAALE1();
    }
    return instance;
  }

  private MVAALE1() {
    super("MVAALE1", null, false, false, false, false, false, 0);
  }
}
