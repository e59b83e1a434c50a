/*
 * Keeps one addressing-mode descriptor named MVALE1IS, created on the first get() call. Its type
 * argument is null rather than a TypeDefs entry.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MVALE1IS extends MetaAddressingMode {

  private static MVALE1IS instance = null;

  public static MVALE1IS get() {
    if (null == instance) {
      instance = new MVALE1IS();
    }
    return instance;
  }

  private MVALE1IS() {
    super("MVALE1IS", null, false, false, false, false, false, 0);
  }
}
