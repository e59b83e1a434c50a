/*
 * Keeps one addressing-mode descriptor named MVAE2IS, created on the first get() call. Its type
 * argument is null rather than a TypeDefs entry.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MVAE2IS extends MetaAddressingMode {

  private static MVAE2IS instance = null;

  public static MVAE2IS get() {
    if (null == instance) {
      instance = new MVAE2IS();
    }
    return instance;
  }

  private MVAE2IS() {
    super("MVAE2IS", null, false, false, false, false, false, 0);
  }
}
