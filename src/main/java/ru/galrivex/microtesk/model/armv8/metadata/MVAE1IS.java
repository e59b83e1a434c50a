/*
 * Keeps one addressing-mode descriptor named MVAE1IS, created on the first get() call. Its type
 * argument is null rather than a TypeDefs entry.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MVAE1IS extends MetaAddressingMode {

  private static MVAE1IS instance = null;

  public static MVAE1IS get() {
    if (null == instance) {
      instance = new MVAE1IS();
    }
    return instance;
  }

  private MVAE1IS() {
    super("MVAE1IS", null, false, false, false, false, false, 0);
  }
}
