/*
 * Describes the addressing mode "NVCOND" as metadata with a null value type and no added
 * arguments, shared through one lazily created instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class NVCOND extends MetaAddressingMode {

  private static NVCOND instance = null;

  /**
   * Creates the instance on first use and returns the cached one afterwards.
   */
  public static NVCOND get() {
    if (null == instance) {
      instance = new NVCOND();
    }
    return instance;
  }

  private NVCOND() {
    super("NVCOND", null, false, false, false, false, false, 0);
  }
}
