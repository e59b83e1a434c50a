/*
 * Keeps one addressing-mode descriptor named MVAE2, created on the first get() call. Its type
 * argument is null rather than a TypeDefs entry.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MVAE2 extends MetaAddressingMode {

  private static MVAE2 instance = null;

  public static MVAE2 get() {
    if (null == instance) {
      instance = new MVAE2();
    }
    return instance;
  }

  private MVAE2() {
    super("MVAE2", null, false, false, false, false, false, 0);
  }
}
