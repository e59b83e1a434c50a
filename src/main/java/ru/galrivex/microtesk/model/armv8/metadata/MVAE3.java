/*
 * Keeps one addressing-mode descriptor named MVAE3, created on the first get() call. Its type
 * argument is null rather than a TypeDefs entry.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MVAE3 extends MetaAddressingMode {

  private static MVAE3 instance = null;

  public static MVAE3 get() {
    if (null == instance) {
      instance = new MVAE3();
    }
    return instance;
  }

  private MVAE3() {
    super("MVAE3", null, false, false, false, false, false, 0);
  }
}
