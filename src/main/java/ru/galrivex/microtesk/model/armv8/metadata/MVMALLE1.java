/*
 * Describes the addressing mode "MVMALLE1" as metadata with a null value type and no added
 * arguments; get() creates the one instance lazily and then reuses it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MVMALLE1 extends MetaAddressingMode {

  private static MVMALLE1 instance = null;

  /**
   * Callers always receive the same object once it has been created.
   */
  public static MVMALLE1 get() {
    if (null == instance) {
      instance = new MVMALLE1();
    }
    return instance;
  }

  private MVMALLE1() {
    super("MVMALLE1", null, false, false, false, false, false, 0);
  }
}
