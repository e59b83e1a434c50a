/*
 * Describes the addressing mode "PLCOND" as metadata with a null value type and no added
 * arguments, shared through one lazily created instance.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class PLCOND extends MetaAddressingMode {

  private static PLCOND instance = null;

  /**
   * Creates the instance on first use and returns the cached one afterwards.
   */
  public static PLCOND get() {
    if (null == instance) {
      instance = new PLCOND();
    }
    return instance;
  }

  private PLCOND() {
    super("PLCOND", null, false, false, false, false, false, 0);
  }
}
