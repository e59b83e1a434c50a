/*
 * Keeps one addressing-mode descriptor named MVAE3IS, created on the first get() call. Its type
 * argument is null rather than a TypeDefs entry.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MVAE3IS extends MetaAddressingMode {

  private static MVAE3IS instance = null;

  public static MVAE3IS get() {
    if (null == instance) {
      instance = new MVAE3IS();
    }
    return instance;
  }

  private MVAE3IS() {
    super("MVAE3IS", null, false, false, false, false, false, 0);
  }
}
