/*
 * Keeps one addressing-mode descriptor named MVAE1, created on the first get() call. Its type
 * argument is null rather than a TypeDefs entry.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MVAE1 extends MetaAddressingMode {

  private static MVAE1 instance = null;

  public static MVAE1 get() {
    if (null == instance) {
      instance = new MVAE1();
    }
    return instance;
  }

  private MVAE1() {
    super("MVAE1", null, false, false, false, false, false, 0);
  }
}
