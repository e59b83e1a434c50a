/*
 * Keeps one addressing-mode descriptor named MVALE1, created on the first get() call. Its type
 * argument is null rather than a TypeDefs entry.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MVALE1 extends MetaAddressingMode {

  private static MVALE1 instance = null;

  public static MVALE1 get() {
    if (null == instance) {
      instance = new MVALE1();
    }
    return instance;
  }

  private MVALE1() {
    super("MVALE1", null, false, false, false, false, false, 0);
  }
}
