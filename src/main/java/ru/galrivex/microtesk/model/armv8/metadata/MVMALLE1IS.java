/*
 * Describes the addressing mode "MVMALLE1IS" as metadata with a null value type and no added
 * arguments; get() creates the one instance lazily and then reuses it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MVMALLE1IS extends MetaAddressingMode {

  private static MVMALLE1IS instance = null;

  /**
   * Callers always receive the same object once it has been created.
   */
  public static MVMALLE1IS get() {
    if (null == instance) {
      instance = new MVMALLE1IS();
    }
    return instance;
  }

  private MVMALLE1IS() {
    super("MVMALLE1IS", null, false, false, false, false, false, 0);
  }
}
