/*
 * Describes EQCOND, an addressing mode with a null type and no arguments that COND lists first
 * among its sixteen members. get() creates it once and caches it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class EQCOND extends MetaAddressingMode {
  private static EQCOND instance = null;

  public static EQCOND get() {
    if (null == instance)
      instance = new EQCOND();
    return instance;
  }

  private EQCOND() {
    super("EQCOND", null, false, false, false, false, false, 0);
  }
}
