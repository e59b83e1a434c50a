/*
 * Describes LSCOND, an addressing mode with a null type and no arguments that COND lists among its
 * sixteen members. get() creates it once and caches it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class LSCOND extends MetaAddressingMode {
  private static LSCOND instance = null;

  public static LSCOND get() {
    if (null == instance)
      instance = new LSCOND();
    return instance;
  }

  private LSCOND() {
    super("LSCOND", null, false, false, false, false, false, 0);
  }
}
