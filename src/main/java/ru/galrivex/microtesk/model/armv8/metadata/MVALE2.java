/*
 * Describes the addressing mode named "MVALE2" as metadata with a null value type and no added
 * arguments, kept as one lazily created instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MVALE2 extends MetaAddressingMode {

  private static MVALE2 instance = null;

  /**
   * The first call creates the instance and every later call returns that same object.
   */
  public static MVALE2 get() {
    if (null == instance) {
      instance = new MVALE2();
    }
    return instance;
  }

  private MVALE2() {
    super("MVALE2", null, false, false, false, false, false, 0);
  }
}
