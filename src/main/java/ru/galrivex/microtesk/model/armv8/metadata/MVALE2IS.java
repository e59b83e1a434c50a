/*
 * Describes the addressing mode "MVALE2IS" as metadata with a null value type and no added
 * arguments; get() creates one instance and reuses it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MVALE2IS extends MetaAddressingMode {

  private static MVALE2IS instance = null;

  /**
   * The instance is built only on the first call and then cached.
   */
  public static MVALE2IS get() {
    if (null == instance) {
      instance = new MVALE2IS();
    }
    return instance;
  }

  private MVALE2IS() {
    super("MVALE2IS", null, false, false, false, false, false, 0);
  }
}
