/*
 * Describes CSCOND, an addressing mode with a null type and no arguments that COND lists among its
 * sixteen members. get() creates it once and caches it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class CSCOND extends MetaAddressingMode {
  private static CSCOND instance = null;

  public static CSCOND get() {
    if (null == instance)
      instance = new CSCOND();
    return instance;
  }

  private CSCOND() {
    super("CSCOND", null, false, false, false, false, false, 0);
  }
}
