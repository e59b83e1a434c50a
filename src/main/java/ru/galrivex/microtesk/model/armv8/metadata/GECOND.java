/*
 * Describes GECOND, an addressing mode with a null type and no arguments that COND lists among its
 * sixteen members. get() creates it once and caches it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class GECOND extends MetaAddressingMode {
  private static GECOND instance = null;

  public static GECOND get() {
    if (null == instance)
      instance = new GECOND();
    return instance;
  }

  private GECOND() {
    super("GECOND", null, false, false, false, false, false, 0);
  }
}
