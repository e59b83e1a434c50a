/*
 * Describes the addressing mode "MVMALLS12E1IS" as metadata with a null value type and no added
 * arguments; get() creates the single instance lazily and then reuses it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class MVMALLS12E1IS extends MetaAddressingMode {

  private static MVMALLS12E1IS instance = null;

  /**
   * Later calls return the cached object without constructing another.
   */
  public static MVMALLS12E1IS get() {
    if (null == instance) {
      instance = new MVMALLS12E1IS();
    }
    return instance;
  }

  private MVMALLS12E1IS() {
    super("MVMALLS12E1IS", null, false, false, false, false, false, 0);
  }
}
