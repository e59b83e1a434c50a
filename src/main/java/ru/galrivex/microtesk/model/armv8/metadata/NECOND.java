/*
 * Describes the addressing mode "NECOND" as metadata with a null value type and no added
 * arguments, shared through one lazily created instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class NECOND extends MetaAddressingMode {

  private static NECOND instance = null;

  /**
   * Creates the instance on first use and returns the cached one afterwards.
   */
  public static NECOND get() {
    if (null == instance) {
      instance = new NECOND();
    }
    return instance;
  }

  private NECOND() {
    super("NECOND", null, false, false, false, false, false, 0);
  }
}
