/*
 * Describes LTCOND, an addressing mode with a null type and no arguments that COND lists among its
 * sixteen members. get() creates it once and caches it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class LTCOND extends MetaAddressingMode {
  private static LTCOND instance = null;

  public static LTCOND get() {
    if (null == instance)
      instance = new LTCOND();
    return instance;
  }

  private LTCOND() {
    super("LTCOND", null, false, false, false, false, false, 0);
  }
}
