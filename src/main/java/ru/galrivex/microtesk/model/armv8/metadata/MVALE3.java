/*
 * Describes the addressing mode "MVALE3" as metadata with a null value type and no added
 * arguments, shared through one lazily created instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MVALE3 extends MetaAddressingMode {

  private static MVALE3 instance = null;

  /**
   * Creates the instance on first use and returns the cached one afterwards.
   */
  public static MVALE3 get() {
    if (null == instance) {
      instance = new MVALE3();
    }
    return instance;
  }

  private MVALE3() {
    super("MVALE3", null, false, false, false, false, false, 0);
  }
}
