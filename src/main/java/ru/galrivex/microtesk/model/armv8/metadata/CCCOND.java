/*
 * Describes CCCOND, an addressing mode with a null type and no arguments that COND lists among its
 * sixteen members. get() creates it once and caches it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class CCCOND extends MetaAddressingMode {
  private static CCCOND instance = null;

  public static CCCOND get() {
    if (null == instance)
      instance = new CCCOND();
    return instance;
  }

  private CCCOND() {
    super("CCCOND", null, false, false, false, false, false, 0);
  }
}
