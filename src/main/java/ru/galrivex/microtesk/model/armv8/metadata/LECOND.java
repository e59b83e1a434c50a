/*
 * Describes LECOND, an addressing mode with a null type and no arguments that COND lists among its
 * sixteen members. get() creates it once and caches it.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;

public final class LECOND extends MetaAddressingMode {
  private static LECOND instance = null;

  public static LECOND get() {
    if (null == instance)
      instance = new LECOND();
    return instance;
  }

  private LECOND() {
    super("LECOND", null, false, false, false, false, false, 0);
  }
}
