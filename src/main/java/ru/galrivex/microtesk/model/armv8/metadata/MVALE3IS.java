/*
 * Describes the addressing mode "MVALE3IS" as metadata with a null value type and no added
 * arguments; get() creates one instance and reuses it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MVALE3IS extends MetaAddressingMode {

  private static MVALE3IS instance = null;

  /**
   * The instance is built only on the first call and then cached.
   */
  public static MVALE3IS get() {
    if (null == instance) {
      instance = new MVALE3IS();
    }
    return instance;
  }

  private MVALE3IS() {
    super("MVALE3IS", null, false, false, false, false, false, 0);
  }
}
