/*
 * Describes GTCOND, an addressing mode with a null type and no arguments that COND lists among its
 * sixteen members. get() creates it once and caches it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class GTCOND extends MetaAddressingMode {
  private static GTCOND instance = null;

  public static GTCOND get() {
    if (null == instance)
      instance = new GTCOND();
    return instance;
  }

  private GTCOND() {
    super("GTCOND", null, false, false, false, false, false, 0);
  }
}
